package org.pelbelix.app.util;

/** What a DecodeTask's message comes from; DecodeTask only keeps it. */
interface Source {
}
