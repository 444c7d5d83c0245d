/*
 * Redirects the network targets a game asks for, using an ordered list of rules kept in user
 * Preferences together with an on/off switch. TCP/UDP callers ask mapHost and mapPort, and HTTP
 * callers ask mapUrl; each loads the rules on first use through ensure and takes the first
 * matching rule. Every lookup through mapHost or mapUrl is recorded in a short recent list, which
 * the advanced dialog offers as source choices. A Swing menu and two modal dialogs edit the same
 * rule list: the quick path keeps one catch-all "**" rule, and the advanced path edits per-host
 * rules. Every change goes through setRules, which replaces the live list and persists it.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.prefs.Preferences;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTextField;

import org.pelbelix.app.util.GiaLapDlg;

/** 
 *
 * BLACKSCHOOL GIẢ LẬP - đổi IP game
 *
 * Mỗi quy tắc: "khi game gọi host này, đổi ra host kia".
 *  - TCP/UDP: mapHost / mapPort đổi host và cổng.
 *  - HTTP: mapUrl viết lại link.
 * Quy tắc được lưu trong Preferences.
 */
public final class GiaLapNet {

    /**
     * One redirection entry. find only reads srcHost and srcPort to match, and callers only read
     * dstHost and dstPort to build the replacement.
     */
    static final class Rule {
        boolean active = true;          // bật/tắt theo công tắc
        String srcHost = "";            // nguồn: host game gọi; * = mọi host, ** = mọi host TCP/UDP
        int srcPort = -1;               // cổng nguồn (-1 = mọi cổng)
        String dstHost = "";            // đích: host đổi sang
        int dstPort = -1;               // cổng đích (-1 = giữ nguyên)
    }

    /**
     * Stays null until ensure loads it, so every public entry point calls ensure first. Lookups
     * iterate whichever list is current, and setRules swaps in a whole new list.
     */
    private static volatile List<Rule> rules;
    /**
     * When false, find returns null for every lookup, so all rules stop applying while the list
     * itself is kept.
     */
    private static volatile boolean enabled = true;
    /**
     * Pairs of {from, to}, newest first, with at most 60 entries and no repeated "from" key. It is
     * guarded by its own monitor because lookups can come from game threads while the dialog reads
     * it.
     */
    private static final LinkedList<String[]> recent = new LinkedList<String[]>();

    /**
     * Returns null when Preferences cannot be reached, and every caller then skips persistence and
     * works from memory only.
     */
    private static Preferences prefs() {
    	try { 
    		return Preferences.userRoot().node("giaplapblack"); 
    	} catch (Throwable e) { 
    		return null; 
    	}
    }

    // ====================== CẤU HÌNH ======================
    private static synchronized void ensure() {
        // Loads only once. It is synchronized so concurrent first callers do not both parse. A
        // missing key gives "", which parses to an empty list.
        if (rules != null) return;
        String s = ""; boolean en = true;
        Preferences p = prefs();
        try {
            if (p != null) {
                s = p.get("net.rules", "");
                en = p.getBoolean("net.enabled", true);
            }
        } catch (Throwable e) { }
        // If reading throws, the defaults stay in place: enabled, with no rules.
        enabled = en;
        rules = parse(s);
    }

    /** Ghi đè toàn bộ rules + bật tắt. Lưu vào Preferences. */
    public static synchronized void setRules(List<Rule> list, boolean en) {
        // The caller's list itself becomes the live rule list. The in-memory state is updated even
        // if saving below fails.
        rules = list;
        enabled = en;
        Preferences p = prefs();
        try {
            if (p != null) {
                p.put("net.rules", serialize(rules));
                p.putBoolean("net.enabled", en);
                p.flush();
            }
        } catch (Throwable e) { }
    }

    /** Một rule mỗi dòng: "active|srcHost:srcPort|dstHost:dstPort" (xuống dòng ngăn cách). */
    static List<Rule> parse(String s) {
        List<Rule> out = new ArrayList<Rule>();
        // One rule per line. For example, "1|a.com:80|b.com" gives an active rule from a.com port
        // 80 to b.com with port -1, so the port is kept.
        for (String line : s.split("\n")) {
            String[] f = line.trim().split("\\|");
            if (f.length < 3) continue;
            Rule r = new Rule();
            // Any first field other than exactly "0" counts as active.
            r.active = !f[0].equals("0");
            String[] a = splitHostPort(f[1]);
            String[] b = splitHostPort(f[2]);
            // Lines whose host or port is malformed are dropped silently. Past this check both
            // port strings are either validated numbers or "-1", so parseInt cannot throw.
            if (a == null || b == null) continue;
            r.srcHost = a[0]; r.srcPort = Integer.parseInt(a[1]);
            r.dstHost = b[0]; r.dstPort = Integer.parseInt(b[1]);
            out.add(r);
        }
        return out;
    }

    /**
     * Inverse of parse. fmt leaves out a -1 port, and splitHostPort turns that back into -1, so
     * the rules survive the round trip.
     */
    static String serialize(List<Rule> list) {
        StringBuilder sb = new StringBuilder();
        for (Rule r : list) {
            sb.append(r.active ? "1" : "0").append('|')
              .append(fmt(r.srcHost, r.srcPort)).append('|')
              .append(fmt(r.dstHost, r.dstPort)).append('\n');
        }
        return sb.toString();
    }

    static String fmt(String host, int port) {
        return port < 0 ? host : host + ":" + port;
    }

    /** Tách "host[:port]"; thiếu port => -1. null nếu rỗng, host rỗng hoặc port sai. */
    static String[] splitHostPort(String s) {
        s = s.trim();
        if (s.length() == 0) return null;
        int i = s.lastIndexOf(':');
        if (i < 0) return new String[] { s, "-1" };
        String host = s.substring(0, i).trim();
        String port = s.substring(i + 1).trim();
        if (host.length() == 0) return null;
        try {
            int p = Integer.parseInt(port);
            if (p < 1 || p > 65535) return null;
            return new String[] { host, Integer.toString(p) };
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** strict=true (URL HTTP): ** không khớp; strict=false (TCP/UDP): ** khớp mọi host. */
    private static Rule find(String host, int port, boolean strict) {
        // Order matters because the first active match wins. "*" matches any host in both modes,
        // while "**" matches only when strict is false. Host comparison ignores case, and a
        // srcPort of -1 matches any port.
        if (!enabled || host == null) return null;
        for (Rule r : rules) {
            if (!r.active) continue;
            boolean m;
            if (r.srcHost.equals("**")) m = !strict;
            else m = r.srcHost.equals("*") || r.srcHost.equalsIgnoreCase(host);
            if (!m) continue;
            if (r.srcPort >= 0 && r.srcPort != port) continue;
            return r;
        }
        return null;
    }

    /**
     * Re-logging the same "from" moves it to the front with its newest target instead of adding a
     * duplicate. The oldest entries are dropped past 60.
     */
    private static void log(String from, String to) {
        synchronized (recent) {
            for (Iterator<String[]> it = recent.iterator(); it.hasNext();) {
                if (it.next()[0].equals(from)) it.remove();
            }
            recent.addFirst(new String[] { from, to });
            while (recent.size() > 60) recent.removeLast();
        }
    }

    // ====================== TCP/UDP ======================

    /** Host đổi ra cho kênh TCP/UDP. Không rule / tắt => giữ nguyên. (** áp chung.) */
    public static String mapHost(String host, int port) {
        // The lookup is repeated in mapPort, and only this method logs, so a caller that asks for
        // both host and port records one entry.
        ensure();
        Rule r = find(host, port, false);
        String out = r == null ? host : r.dstHost;
        int p = r == null || r.dstPort < 0 ? port : r.dstPort;
        log(host + ":" + port, out + ":" + p);
        return out;
    }

    /** Cổng đổi ra cho kênh TCP/UDP. Không rule / rule không đụng cổng (-1) => giữ nguyên. */
    public static int mapPort(String host, int port) {
        ensure();
        Rule r = find(host, port, false);
        return r == null || r.dstPort < 0 ? port : r.dstPort;
    }

    // ====================== HTTP ======================

    /** Viết lại host (và cổng) của link theo quy tắc; quy tắc ** không áp cho link. */
    public static String mapUrl(String url) {
        // Anything unexpected is caught and returns the link unchanged, so a failure here never
        // blocks the request.
        try {
            ensure();
            if (url == null) return url;
            int i = url.indexOf("://");
            if (i < 0) return url;
            String scheme = url.substring(0, i).toLowerCase();
            // The authority runs from just after "://" up to the first '/', '?' or '#', or to the
            // end of the link when none of these appears.
            int as = i + 3, ae = url.length();
            for (int k = as; k < url.length(); k++) {
                char c = url.charAt(k);
                if (c == '/' || c == '?' || c == '#') { ae = k; break; }
            }
            String auth = url.substring(as, ae);
            // Any userinfo is kept along with its '@'. When there is no '@', at is -1 and userinfo
            // is empty.
            int at = auth.lastIndexOf('@');
            String userinfo = auth.substring(0, at + 1);
            String hp = auth.substring(at + 1);
            String host = hp; int port = -1;
            int c = hp.lastIndexOf(':');
            // The check for ']' keeps a bracketed IPv6 host whole. "[::1]:8080" splits into
            // "[::1]" and 8080, while a plain "[::1]" is not split. A port that is not a number
            // leaves the link untouched.
            if (c > 0 && hp.indexOf(']') < c) {
                host = hp.substring(0, c);
                try { 
                	port = Integer.parseInt(hp.substring(c + 1)); 
                } catch (NumberFormatException e) { 
                	return url; 
                }
            }
            int streamPort = port >= 0 ? port : scheme.equals("https") ? 443 : 80;
            Rule r = find(host, streamPort, true);
            String result = url;
            if (r != null) {
                String newPort = r.dstPort >= 0 ? ":" + r.dstPort : port >= 0 ? ":" + port : "";
                result = url.substring(0, as) + userinfo + r.dstHost + newPort + url.substring(ae);
            }
            log(scheme + "://" + host + ":" + streamPort, r == null ? "(giu nguyen)" : fmt(r.dstHost, r.dstPort >= 0 ? r.dstPort : streamPort));
            return result;
        } catch (Throwable e) {
            return url; // lỗi thì giữ nguyên link gốc
        }
    }

    // ====================== MENU "ĐỔI IP" ======================

    private static final String TITLE = "BLACKSCHOOL GIẢ LẬP";
    /**
     * Set by addMenu, and until then rebuildMenu does nothing.
     */
    private static JMenu ipMenu;
    private static JFrame ipFrame;
    /**
     * Quick-switch targets in "host[:port]" form, newest first, at most 8, stored as
     * newline-separated text in Preferences.
     */
    private static final LinkedList<String> hist = new LinkedList<String>();

    private static void loadHist() {
        hist.clear();
        Preferences p = prefs();
        try {
            if (p != null)
                for (String s : p.get("net.hist", "").split("\n"))
                    if (s.trim().length() > 0) hist.add(s.trim());
        } catch (Throwable e) { }
    }

    private static void saveHist() {
        Preferences p = prefs();
        try {
            if (p != null) {
                StringBuilder sb = new StringBuilder();
                for (String s : hist) sb.append(s).append('\n');
                p.put("net.hist", sb.toString());
                p.flush();
            }
        } catch (Throwable e) { }
    }

    /** IP game đang đổi về mục tiêu nào ("host:port") hoặc null nếu chưa đổi. */
    static String currentIp() {
        // Reports the target of the first active "**" rule, but only while redirection is enabled.
        // Per-host rules never show up here.
        ensure();
        if (!enabled) return null;
        for (Rule r : rules)
            if (r.active && r.srcHost.equals("**"))
                return fmt(r.dstHost, r.dstPort);
        return null;
    }

    /** Áp nhanh IP game sang target: thêm/thay quy tắc "**", lưu lịch sử. */
    static boolean applyIp(String target) {
        // Invalid input returns false and changes nothing.
        ensure();
        String[] b = splitHostPort(target == null ? "" : target);
        if (b == null) return false; // IP sai -> không áp dụng
        Rule nu = new Rule();
        nu.srcHost = "**"; nu.srcPort = -1;
        nu.dstHost = b[0]; nu.dstPort = Integer.parseInt(b[1]);
        List<Rule> next = new ArrayList<Rule>();
        // Every existing "**" rule, active or not, is replaced by the single new one. It is
        // appended after the per-host rules so that those still win in find.
        for (Rule r : rules)
            if (!r.srcHost.equals("**")) next.add(r); // bỏ quy tắc ** cũ — giữ các dòng riêng từng IP
        next.add(nu);
        // Passing true also turns the per-host rules back on if the menu had switched redirection
        // off.
        setRules(next, true);
        String tag = fmt(nu.dstHost, nu.dstPort);
        // Removing the tag first moves a reused target to the front instead of listing it twice.
        hist.remove(tag);
        hist.addFirst(tag);
        while (hist.size() > 8) hist.removeLast();
        saveHist();
        rebuildMenu();
        return true;
    }

    /**
     * Rebuilds every item from the current state, so it must run after any change to the rules,
     * the switch or the history for the menu to stay in step.
     */
    static void rebuildMenu() {
        if (ipMenu == null) return;
        ipMenu.removeAll();
        String cur = currentIp();
        JMenuItem status = new JMenuItem(cur == null ? "Đang dùng: IP gốc của game" : "Đang dùng: " + cur);
        status.setEnabled(false);
        ipMenu.add(status);
        ipMenu.addSeparator();
        JMenuItem custom = new JMenuItem("Nhập IP mới...");
        custom.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) { showSimple(ipFrame); }
        });
        ipMenu.add(custom);
        if (cur != null) {
            JMenuItem off = new JMenuItem("Về IP gốc (tắt đổi IP)");
            off.addActionListener(new ActionListener() {
                // Keeps all rules but sets enabled to false, so currentIp then returns null and
                // the per-host rules stop matching as well.
                public void actionPerformed(ActionEvent e) { setRules(rules, false); rebuildMenu(); }
            });
            ipMenu.add(off);
        }
        if (!hist.isEmpty()) {
            ipMenu.addSeparator();
            for (final String h : hist) {
                // Shown as selected when the entry's text equals the current "**" target exactly.
                JRadioButtonMenuItem it = new JRadioButtonMenuItem(h, h.equals(cur));
                it.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) { applyIp(h); }
                });
                ipMenu.add(it);
            }
        }
        ipMenu.addSeparator();
        JMenuItem adv = new JMenuItem("Nâng cao (đổi theo từng IP)...");
        adv.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) { showDialog(ipFrame); }
        });
        ipMenu.add(adv);
        ipMenu.revalidate();
        ipMenu.repaint();
    }

    /**
     * The history has to be loaded before rebuildMenu, because the menu lists it.
     */
    public static void addMenu(JFrame parent, JMenuBar bar) {
        ensure();
        loadHist();
        ipFrame = parent;
        ipMenu = new JMenu("Đổi IP");
        rebuildMenu();
        bar.add(ipMenu);
        bar.revalidate();
        bar.repaint();
    }

    /** Đổi nhanh: chọn từ lịch sử hoặc gõ IP mới, bấm là áp dụng ngay. */
    static void showSimple(JFrame parent) {
        ensure();
        final JDialog d = new JDialog(parent, "Đổi IP game", true);
        final JComboBox box = new JComboBox(hist.toArray(new String[0]));
        box.setEditable(true);
        String cur = currentIp();
        box.setSelectedItem(cur == null ? "" : cur);
        JLabel hint = new JLabel("<html>Ví dụ <b>1.2.3.4</b> hoặc <b>1.2.3.4:7777</b><br>Không ghi cổng thì giữ nguyên cổng của game.</html>");
        final JButton ok = new JButton("Áp dụng");
        JButton cancel = new JButton("Hủy");
        ActionListener apply = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Reads the editor's text rather than the selected item, so typed text is used.
                // Pressing Enter in the editor runs this same handler.
                Object sel = box.getEditor().getItem();
                if (!applyIp(sel == null ? "" : sel.toString().trim())) {
                    GiaLapDlg.message(d, "IP chưa đúng. Hãy gõ dạng 1.2.3.4 hoặc 1.2.3.4:7777", TITLE, JOptionPane.WARNING_MESSAGE);
                    return;
                }
                d.dispose();
            }
        };
        ok.addActionListener(apply);
        box.getEditor().addActionListener(apply);
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) { d.dispose(); }
        });
        JPanel bar = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        bar.add(ok); bar.add(cancel);
        JPanel content = new JPanel(new BorderLayout(6, 8));
        content.setBorder(BorderFactory.createEmptyBorder(12, 14, 10, 14));
        content.add(new JLabel("IP mới của game:"), BorderLayout.NORTH);
        JPanel mid = new JPanel(new BorderLayout(0, 6));
        mid.add(box, BorderLayout.NORTH);
        mid.add(hint, BorderLayout.CENTER);
        content.add(mid, BorderLayout.CENTER);
        content.add(bar, BorderLayout.SOUTH);
        GiaLapDlg.setBody(d, "Đổi IP game", content);
        d.getRootPane().setDefaultButton(ok);
        d.pack();
        // Keeps the dialog at least 360 pixels wide and leaves the packed height unchanged.
        d.setSize(Math.max(d.getWidth(), 360), d.getHeight());
        d.setLocationRelativeTo(parent);
        d.setVisible(true);
    }

    /** Đổi nâng cao: mỗi dòng IP game đang gọi -> đổi sang IP mới (chọn được từ các IP game vừa gọi). */
    static void showDialog(JFrame parent) {
        ensure();
        final JDialog d = new JDialog(parent, "Đổi IP nâng cao", true);
        // Copies the recent "from" keys while holding the lock, so later logging cannot disturb
        // the combo contents.
        final List<String> froms = new ArrayList<String>();
        synchronized (recent) {
            for (String[] r : recent) froms.add(r[0]);
        }
        final JComboBox[] srcBox = new JComboBox[3];
        final JTextField[] dstFld = new JTextField[3];

        // Dựng bảng 3 dòng: [ô chọn sửa được] -> [ô đổi sang]
        JPanel grid = new JPanel(new GridBagLayout());
        GridBagConstraints gc = new GridBagConstraints();
        gc.insets = new Insets(3, 4, 3, 4);
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.gridy = 0; gc.gridx = 0; gc.weightx = 1; grid.add(new JLabel("IP game đang gọi"), gc);
        gc.gridx = 2; grid.add(new JLabel("Đổi sang IP"), gc);
        for (int i = 0; i < 3; i++) {
            final JComboBox box = new JComboBox(froms.toArray(new String[0]));
            box.setEditable(true); // cho phép gõ tay
            box.setSelectedItem("");
            srcBox[i] = box;
            dstFld[i] = new JTextField(16);
            gc.gridy = i + 1;
            gc.gridx = 0; gc.weightx = 1; grid.add(box, gc);
            gc.gridx = 1; gc.weightx = 0; grid.add(new JLabel("→"), gc);
            gc.gridx = 2; gc.weightx = 1; grid.add(dstFld[i], gc);
        }
        // Nạp quy tắc đang có (trừ quy tắc ** chế độ đơn) vào 3 dòng đầu
        int row = 0;
        // Fills rows with the first three per-host rules in list order. Rows saved later are
        // always created active.
        for (Rule r : rules) {
            if (row >= 3) break;
            if (r.srcHost.equals("**")) continue;
            srcBox[row].setSelectedItem(fmt(r.srcHost, r.srcPort));
            dstFld[row].setText(fmt(r.dstHost, r.dstPort));
            row++;
        }

        JLabel hint = new JLabel("<html>Gõ dạng <b>1.2.3.4</b> hoặc <b>1.2.3.4:7777</b> (cổng có thể bỏ trống).<br>Chưa biết IP? Bấm mũi tên ở ô bên trái để chọn IP game vừa gọi.</html>");

        // Nút dưới + xử lý
        JButton ok = new JButton("Lưu");
        JButton cancel = new JButton("Đóng");
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) { d.dispose(); }
        });
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                List<Rule> list = new ArrayList<Rule>();
                for (int i = 0; i < 3; i++) {
                    Object sel = srcBox[i].getEditor().getItem();
                    String srcTxt = sel == null ? "" : sel.toString().trim();
                    String dstTxt = dstFld[i].getText().trim();
                    // Fully blank rows are skipped. A half-filled or malformed row shows a warning
                    // naming its row number and aborts the save, leaving the rules unchanged.
                    if (srcTxt.length() == 0 && dstTxt.length() == 0) continue;
                    String[] a = splitHostPort(srcTxt);
                    String[] b = splitHostPort(dstTxt);
                    if (a == null || b == null) {
                        GiaLapDlg.message(d, "Hàng " + (i + 1) + " chưa đúng. Gõ dạng  1.2.3.4  hoặc  1.2.3.4:7777", TITLE, JOptionPane.WARNING_MESSAGE);
                        return;
                    }
                    Rule r = new Rule();
                    r.srcHost = a[0]; r.srcPort = Integer.parseInt(a[1]);
                    r.dstHost = b[0]; r.dstPort = Integer.parseInt(b[1]);
                    list.add(r);
                }
                // Giữ lại quy tắc ** chế độ đơn (nếu có) để không xoá cấu hình đổi IP nhanh
                for (Rule r : rules)
                    if (r.srcHost.equals("**")) list.add(r);
                // Saving always turns redirection on.
                setRules(list, true);
                rebuildMenu();
                d.dispose();
            }
        });

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok); buttons.add(cancel);

        JPanel content = new JPanel(new BorderLayout(6, 6));
        content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        content.add(grid, BorderLayout.CENTER);
        JPanel south = new JPanel(new BorderLayout());
        south.add(hint, BorderLayout.NORTH);
        south.add(buttons, BorderLayout.SOUTH);
        content.add(south, BorderLayout.SOUTH);

        GiaLapDlg.setBody(d, "Đổi IP nâng cao", content);
        d.pack();
        // Stops the window from being shrunk below its packed size.
        d.setMinimumSize(d.getSize());
        d.setLocationRelativeTo(parent);
        d.setVisible(true);
    }
}
