/*
 * Event whose run only forwards to the runnable supplied at construction, also holding its own
 * reference to the dispatcher.
 */
package org.pelbelix.device.ui;

public final class EventDispatcher$ShowNotifyEvent extends EventDispatcher$Event {
   private Runnable runnable;
   final EventDispatcher dispatcher;

   @Override
   public void run() {
      this.runnable.run();
   }

   public EventDispatcher$ShowNotifyEvent(EventDispatcher dispatcher, Runnable runnable) {
      super(dispatcher);
      this.dispatcher = dispatcher;
      this.runnable = runnable;
   }
}
