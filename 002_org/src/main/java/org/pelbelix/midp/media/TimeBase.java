package org.pelbelix.midp.media;

/** The clock that a player's media time follows; BasicPlayer keeps the one it is given. */
public interface TimeBase {
}
