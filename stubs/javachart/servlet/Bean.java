/*
 * Stand-in for the chart bean of the javachart servlet library, which no package registry serves.
 * It keeps the properties it is given and draws a blank chart frame of the set width and height
 * as PNG with java.awt, which is what the program's chart probe asks of it.
 */
package javachart.servlet;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Properties;

import javax.imageio.ImageIO;

public class Bean {
  private final Properties properties = new Properties();

  public void setProperty(String name, String value) {
    properties.setProperty(name, value);
  }

  public byte[] getImageBytes() throws IOException {
    int width = Integer.parseInt(properties.getProperty("width", "300"));
    int height = Integer.parseInt(properties.getProperty("height", "200"));
    BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setColor(Color.WHITE);
    g.fillRect(0, 0, width, height);
    g.setColor(Color.GRAY);
    g.drawRect(0, 0, width - 1, height - 1);
    g.dispose();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ImageIO.write(image, "png", out);
    return out.toByteArray();
  }
}
