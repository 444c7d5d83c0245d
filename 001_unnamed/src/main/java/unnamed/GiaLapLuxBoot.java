/*
 * Sets Swing defaults for colours, fonts and dialog captions, then switches to the look and feel
 * named GiaLapNimbus and runs the startup calls in a fixed order. Every step before the final
 * GiaLapBlackBoot.main call swallows its own failures, so a failed theme or helper never stops the
 * launch. giaplap.ready is set to "1" whether that last call returns or throws.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;

/** Launcher: applies the dark gold Swing theme, then boots the emulator. */
public class GiaLapLuxBoot {
    /**
     * ColorUIResource marks the colour as a look-and-feel default, which a look and feel may
     * replace when components update their UI, unlike a plain Color.
     */
    static ColorUIResource c(int rgb) { return new ColorUIResource(new Color(rgb)); }

    /**
     * UIManager.put stores values in the developer-level defaults, which take precedence over the
     * look-and-feel's own values for the same keys. The catch at the end means any failure
     * abandons the remaining settings silently.
     */
    static void applyTheme() {
        try {
            final ColorUIResource bg0 = c(0x101015), panel = c(0x0B0B0F), panel2 = c(0x15151B),
                fg = c(0xECE8DF), mute = c(0x6F6A5E), gold = c(0xD4AF37), violet = c(0x2B2414), edge = c(0x2E2A20);
            UIManager.put("control", panel2);
            UIManager.put("info", panel2);
            UIManager.put("nimbusBase", c(0x1A1A21));
            UIManager.put("nimbusBlueGrey", c(0x23232B));
            UIManager.put("nimbusLightBackground", bg0);
            UIManager.put("nimbusSelectionBackground", violet);
            UIManager.put("nimbusSelectedText", gold);
            UIManager.put("nimbusFocus", gold);
            UIManager.put("nimbusBorder", edge);
            UIManager.put("nimbusDisabledText", mute);
            UIManager.put("nimbusOrange", gold);
            UIManager.put("nimbusInfoBlue", gold);
            // màu chữ
            UIManager.put("text", fg);
            UIManager.put("controlText", fg);
            UIManager.put("infoText", fg);
            UIManager.put("menuText", fg);
            UIManager.put("Panel.background", panel);
            UIManager.put("OptionPane.background", panel2);
            UIManager.put("OptionPane.messageForeground", fg);
            UIManager.put("MenuBar.background", panel);
            UIManager.put("MenuBar.foreground", fg);
            UIManager.put("Menu.foreground", fg);
            UIManager.put("MenuItem.foreground", fg);
            UIManager.put("PopupMenu.background", panel2);
            UIManager.put("PopupMenu.border", BorderFactory.createLineBorder(new Color(0x4A3F1E)));
            UIManager.put("ToolTip.background", panel2);
            UIManager.put("ToolTip.foreground", gold);
            UIManager.put("ToolTip.border", BorderFactory.createLineBorder(gold));
            UIManager.put("ScrollBar.thumbHeight", 8);
            // menu, label and button text colours; hover/selected menu text in gold
            for (String k : new String[]{
                "Menu[Enabled].textForeground", "Menu[Selected].textForeground",
                "MenuItem[Enabled].textForeground", "MenuItem[MouseOver].textForeground",
                "MenuBar:Menu[Enabled].textForeground", "MenuBar:Menu[Selected].textForeground",
                "MenuBar:Menu[MouseOver].textForeground",
                "CheckBoxMenuItem[Enabled].textForeground", "RadioButtonMenuItem[Enabled].textForeground",
                "CheckBoxMenuItem[MouseOver].textForeground", "RadioButtonMenuItem[MouseOver].textForeground",
                "Label.textForeground", "Button.textForeground"})
                UIManager.put(k, fg);
            // These four must come after the loop above, which first sets every listed key to fg;
            // they then override the hover and selected states with gold.
            UIManager.put("MenuItem[MouseOver].textForeground", gold);
            UIManager.put("Menu[Selected].textForeground", gold);
            UIManager.put("MenuBar:Menu[Selected].textForeground", gold);
            UIManager.put("MenuBar:Menu[MouseOver].textForeground", gold);
            // Vietnamese dialog captions
            String[][] vi = {
                {"OptionPane.okButtonText", "Đồng ý"}, {"OptionPane.cancelButtonText", "Hủy"},
                {"OptionPane.yesButtonText", "Có"}, {"OptionPane.noButtonText", "Không"},
                {"OptionPane.titleText", "Chọn một tùy chọn"}, {"OptionPane.inputDialogTitle", "Nhập"},
                {"OptionPane.messageDialogTitle", "Thông báo"}, {"OptionPane.confirmDialogTitle", "Xác nhận"},
                {"FileChooser.openButtonText", "Mở"}, {"FileChooser.saveButtonText", "Lưu"},
                {"FileChooser.cancelButtonText", "Hủy"}, {"FileChooser.openDialogTitleText", "Mở"},
                {"FileChooser.saveDialogTitleText", "Lưu"}, {"FileChooser.lookInLabelText", "Tìm trong:"},
                {"FileChooser.saveInLabelText", "Lưu vào:"}, {"FileChooser.fileNameLabelText", "Tên file:"},
                {"FileChooser.filesOfTypeLabelText", "Loại file:"},
                {"FileChooser.upFolderToolTipText", "Lên một cấp"}, {"FileChooser.homeFolderToolTipText", "Thư mục chính"},
                {"FileChooser.newFolderToolTipText", "Tạo thư mục mới"}, {"FileChooser.listViewButtonToolTipText", "Dạng danh sách"},
                {"FileChooser.detailsViewButtonToolTipText", "Dạng chi tiết"},
                {"FileChooser.openButtonToolTipText", "Mở file đã chọn"}, {"FileChooser.cancelButtonToolTipText", "Hủy"},
                {"FileChooser.saveButtonToolTipText", "Lưu file"}, {"FileChooser.acceptAllFileFilterText", "Tất cả file"},
                {"FileChooser.fileNameHeaderText", "Tên"}, {"FileChooser.fileSizeHeaderText", "Kích thước"},
                {"FileChooser.fileTypeHeaderText", "Loại"}, {"FileChooser.fileDateHeaderText", "Ngày sửa"},
                {"FileChooser.fileAttrHeaderText", "Thuộc tính"}, {"FileChooser.folderNameLabelText", "Tên thư mục:"},
                {"FileChooser.newFolderErrorText", "Không tạo được thư mục"},
                {"FileChooser.directoryOpenButtonText", "Mở"},
                {"FileChooser.directoryOpenButtonToolTipText", "Mở thư mục đã chọn"},
                {"ColorChooser.okText", "Đồng ý"}, {"ColorChooser.cancelText", "Hủy"}};
            // Each pair is a key and its caption, put in as plain Strings.
            for (String[] kv : vi) UIManager.put(kv[0], kv[1]);
            // FileChooser.readOnly is a standard Swing key that stops file choosers from creating
            // or renaming folders.
            UIManager.put("FileChooser.readOnly", true);
            Font app = new Font("Segoe UI", Font.PLAIN, 12);
            // Wrapped as a FontUIResource so it is treated as a look-and-feel default rather than
            // an explicit per-component font.
            UIManager.put("defaultFont", new FontUIResource(app));
            // custom Nimbus-based look and feel
            System.setProperty("swing.systemlaf", "unnamed.GiaLapNimbus");
            // The name is loaded as a class. If that fails, the throwable is swallowed, the
            // current look and feel stays, and the defaults put above remain.
            UIManager.setLookAndFeel("unnamed.GiaLapNimbus");
        } catch (Throwable ignored) {}
    }

    /**
     * Order: keep-alive thread, preload, theme, title, tools, then GiaLapBlackBoot.main. Only the
     * last call can propagate an exception out of main.
     */
    public static void main(String[] args) throws Exception {
        // daemon thread that sleeps for the lifetime of the process
        try { final Thread keepAlive = new Thread(new Runnable() { public void run() {
            // Only an interrupt ends this thread early. Being a daemon, it never prevents the JVM
            // from exiting.
            try { Thread.sleep(Long.MAX_VALUE); } catch (InterruptedException ignored) {}
        } }, "GiaLapTimer"); keepAlive.setDaemon(true); keepAlive.start(); } catch (Throwable ignored) {}
        try { GiaLapTools.preload(); } catch (Throwable ignored) {}
        applyTheme();   // đồng bộ Swing theo chủ đề
        try { GiaLapTitle.start(); } catch (Throwable ignored) {}
        try { GiaLapTools.start(); } catch (Throwable ignored) {}
        // The finally block sets the ready flag even when GiaLapBlackBoot.main throws.
        try { GiaLapBlackBoot.main(args); } finally { System.setProperty("giaplap.ready", "1"); }
    }
}
