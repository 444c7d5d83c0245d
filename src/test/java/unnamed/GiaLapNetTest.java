/*
 * Parses rule text with GiaLapNet.parse and installs it with setRules, whose boolean turns the
 * rules on or off, then checks mapHost, mapPort and mapUrl.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

/** The "Đổi IP" rules: a matching TCP target and link are rewritten, others stay as they are. */
public class GiaLapNetTest {

    @After
    public void clearRules() {
        GiaLapNet.setRules(GiaLapNet.parse(""), true);
    }

    @Test
    public void rulesRewriteMatchingTargetsOnly() {
        // The first rule matches game.example only with port 5000, so port 5001 stays as it is;
        // the second names no port, so the link keeps :8080, its path and its query.
        GiaLapNet.setRules(GiaLapNet.parse("1|game.example:5000|127.0.0.1:6000\n1|web.example|localhost\n"), true);
        assertEquals("127.0.0.1", GiaLapNet.mapHost("game.example", 5000));
        assertEquals(6000, GiaLapNet.mapPort("game.example", 5000));
        assertEquals("other.example", GiaLapNet.mapHost("other.example", 5000));
        assertEquals(5001, GiaLapNet.mapPort("game.example", 5001));
        assertEquals("http://localhost:8080/a?b=1", GiaLapNet.mapUrl("http://web.example:8080/a?b=1"));
        assertEquals("http://other.example/a", GiaLapNet.mapUrl("http://other.example/a"));
    }

    @Test
    public void catchAllAppliesToSocketsButNotLinksAndSwitchTurnsRulesOff() {
        // The ** rule maps any socket host but leaves links untouched, and false turns the same
        // rules off.
        GiaLapNet.setRules(GiaLapNet.parse("1|**|127.0.0.1\n"), true);
        assertEquals("127.0.0.1", GiaLapNet.mapHost("any.example", 80));
        assertEquals("http://any.example/", GiaLapNet.mapUrl("http://any.example/"));
        GiaLapNet.setRules(GiaLapNet.parse("1|**|127.0.0.1\n"), false);
        assertEquals("any.example", GiaLapNet.mapHost("any.example", 80));
    }
}
