/*
 * Base for dispatcher events: each is a Runnable tied to a dispatcher, with a next link so events
 * can be chained one after another.
 */
package org.pelbelix.device.ui;

public abstract class EventDispatcher$Event implements Runnable {
   final EventDispatcher dispatcher;
   EventDispatcher$Event next;

   public EventDispatcher$Event(EventDispatcher dispatcher) {
      this.dispatcher = dispatcher;
      this.next = null;
   }
}
