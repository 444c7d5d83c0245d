package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JScrollBar;
import javax.swing.UIManager;

import org.junit.Test;

/** The dark theme: its look and feel and its scroll bars load by their class names. */
public class GiaLapLuxBootTest {

    @Test
    public void themeLoadsLookAndFeelAndScrollBars() {
        GiaLapLuxBoot.applyTheme();
        assertEquals(GiaLapNimbus.class, UIManager.getLookAndFeel().getClass());
        assertTrue(new JScrollBar().getUI() instanceof GiaLapScrollUI);
    }
}
