package server;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Base64;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * 停车服务端替身画的图（PNG，java.awt 无界面模式）：图形验证码、横幅、出入场抓拍、发票。
 */
class Pictures {

    static {
        System.setProperty("java.awt.headless", "true");
    }

    private static final Random RANDOM = new Random();

    /** 图形验证码：干扰线上的几个字符，像 VerifyInputDialog.stringToBitmap 要的那样带 data URI 前缀 */
    static String captcha(String code) {
        BufferedImage image = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = start(image, new Color(0xF2F6FC));
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(RANDOM.nextInt(0xFFFFFF)));
            g.drawLine(RANDOM.nextInt(120), RANDOM.nextInt(44), RANDOM.nextInt(120), RANDOM.nextInt(44));
        }
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 28));
        for (int i = 0; i < code.length(); i++) {
            g.setColor(new Color(RANDOM.nextInt(0x80), RANDOM.nextInt(0x80), 0x60 + RANDOM.nextInt(0x80)));
            g.drawString(String.valueOf(code.charAt(i)), 10 + i * 26, 32 + RANDOM.nextInt(6) - 3);
        }
        g.dispose();
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(png(image));
    }

    /** 一张带标题和几行字的卡片：横幅、抓拍照片都用它 */
    static byte[] card(int width, int height, Color background, String title, List<String> lines) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = start(image, background);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, height / 7));
        g.drawString(title, 24, height / 4 + 10);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, height / 12));
        for (int i = 0; i < lines.size(); i++) {
            g.drawString(lines.get(i), 24, height / 4 + 30 + (i + 1) * (height / 9));
        }
        g.dispose();
        return png(image);
    }

    /** 发票图片：表格里写发票自己的数据（rows 为 "名称|内容"） */
    static byte[] invoice(String number, List<String> rows) {
        int width = 720, height = 120 + rows.size() * 44;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = start(image, new Color(0xFFFDF5));
        Color brown = new Color(0x8B4513);
        g.setColor(brown);
        g.setStroke(new BasicStroke(2));
        g.drawRect(20, 20, width - 40, height - 40);
        g.setFont(new Font(Font.SERIF, Font.BOLD, 28));
        g.drawString("电子发票 INVOICE  No." + number, 40, 64);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 20));
        for (int i = 0; i < rows.size(); i++) {
            int y = 90 + i * 44;
            g.drawLine(20, y, width - 20, y);
            String[] cell = rows.get(i).split("\\|", 2);
            g.setColor(brown);
            g.drawString(cell[0], 40, y + 30);
            g.setColor(Color.BLACK);
            g.drawString(cell.length > 1 ? cell[1] : "", 220, y + 30);
        }
        g.dispose();
        return png(image);
    }

    private static Graphics2D start(BufferedImage image, Color background) {
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(background);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        return g;
    }

    private static byte[] png(BufferedImage image) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
