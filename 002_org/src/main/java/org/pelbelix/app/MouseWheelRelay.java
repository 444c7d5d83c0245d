package org.pelbelix.app;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import org.pelbelix.app.ui.swing.SwingDisplayComponent;

/**
 * Forwards wheel events, rebuilt with the factor, to the display's own wheel listener.
 */
class MouseWheelRelay
        implements MouseWheelListener {

    private MouseWheelListener delegate;
    final ScaledDisplayListener host;
    final float factor;

    MouseWheelRelay(final ScaledDisplayListener host, float factor) {
        this.host = host;
        this.factor = factor;
        // The display component must be a SwingDisplayComponent, or this cast throws
        // ClassCastException; its wheel listener is fetched once here, not per event.
        this.delegate = ((SwingDisplayComponent) this.host.main.emulatorContext.getDisplayComponent()).getMouseWheelListener();
    }

    @Override
    public void mouseWheelMoved(MouseWheelEvent event) {
        // let the host rebuild the event with the factor, then pass it to the display's own listener
        MouseWheelEvent relayEvent = ScaledDisplayListener.access$100(host, event, factor);
        delegate.mouseWheelMoved(relayEvent);
    }

}
