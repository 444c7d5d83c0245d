package unnamed;

/** Lets tests of other packages set the "Đổi IP" rules in their text form. */
public class GiaLapNetTestRules {

    public static void set(String rules) {
        GiaLapNet.setRules(GiaLapNet.parse(rules), true);
    }
}
