package javax.microedition.lcdui;

// Forwards a pointer press at (x, y) to the screen's canvas when run.
class PointerPressTask implements Runnable {
    final GameScreen screen;
    final int x;
    final int y;
    PointerPressTask(GameScreen p_screen, int p_x, int p_y) {
        screen = p_screen;
        x = p_x;
        y = p_y;
    }
    @Override
    public void run() {
        // The canvas is looked up when this runs, not when queued.
        screen.canvas.pointerPressed(x, y);
    }
}
