package org.pelbelix.app.capture;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

import org.pelbelix.log.Logger;

/**
 * Records the frames it is given into an animated GIF file; each frame stays on screen for as long
 * as it did while recording.
 */
public class AnimatedGifEncoder {

	private static final String GIF_METADATA_FORMAT = "javax_imageio_gif_image_1.0";

	private final ImageOutputStream output;

	private final ImageWriter writer;

	private boolean first = true;

	// The last frame is written once the next one (or finish) tells how long it was shown
	private BufferedImage pending;

	private long pendingTime;

	/**
	 * Starts a GIF file; frames follow with addFrame, and finish closes it.
	 */
	public AnimatedGifEncoder(File file) throws IOException {
		writer = ImageIO.getImageWritersByFormatName("gif").next();
		// The stream writes over an existing file without shortening it
		file.delete();
		output = ImageIO.createImageOutputStream(file);
		writer.setOutput(output);
		writer.prepareWriteSequence(null);
	}

	/**
	 * Adds a copy of the image as the next frame.
	 */
	public synchronized void addFrame(Image image) {
		int width = image.getWidth(null);
		int height = image.getHeight(null);
		if (width <= 0 || height <= 0) {
			return;
		}
		BufferedImage copy = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics g = copy.getGraphics();
		g.drawImage(image, 0, 0, null);
		g.dispose();
		long now = System.currentTimeMillis();
		writePending(now);
		pending = copy;
		pendingTime = now;
	}

	/**
	 * Writes the last frame and closes the file.
	 */
	public synchronized void finish() {
		writePending(System.currentTimeMillis());
		try {
			writer.endWriteSequence();
		} catch (IOException | IllegalStateException e) {
			Logger.error("Error writing GIF", e);
		}
		try {
			output.close();
		} catch (IOException e) {
			Logger.error("Error closing GIF", e);
		}
		writer.dispose();
	}

	private void writePending(long now) {
		if (pending == null) {
			return;
		}
		// GIF delays are in hundredths of a second; below 2 most viewers slow the frame down
		int delay = (int) Math.max(2, Math.min(65535, (now - pendingTime) / 10));
		try {
			IIOMetadata metadata = writer.getDefaultImageMetadata(
					ImageTypeSpecifier.createFromRenderedImage(pending), null);
			IIOMetadataNode root = (IIOMetadataNode) metadata.getAsTree(GIF_METADATA_FORMAT);
			IIOMetadataNode control = child(root, "GraphicControlExtension");
			control.setAttribute("disposalMethod", "none");
			control.setAttribute("userInputFlag", "FALSE");
			control.setAttribute("transparentColorFlag", "FALSE");
			control.setAttribute("delayTime", Integer.toString(delay));
			control.setAttribute("transparentColorIndex", "0");
			if (first) {
				// Loops for ever
				IIOMetadataNode loop = new IIOMetadataNode("ApplicationExtension");
				loop.setAttribute("applicationID", "NETSCAPE");
				loop.setAttribute("authenticationCode", "2.0");
				loop.setUserObject(new byte[] { 1, 0, 0 });
				child(root, "ApplicationExtensions").appendChild(loop);
			}
			metadata.setFromTree(GIF_METADATA_FORMAT, root);
			writer.writeToSequence(new IIOImage(pending, null, metadata), null);
			first = false;
		} catch (IOException e) {
			Logger.error("Error writing GIF", e);
		}
		pending = null;
	}

	private static IIOMetadataNode child(IIOMetadataNode parent, String name) {
		for (int i = 0; i < parent.getLength(); i++) {
			if (parent.item(i).getNodeName().equals(name)) {
				return (IIOMetadataNode) parent.item(i);
			}
		}
		IIOMetadataNode node = new IIOMetadataNode(name);
		parent.appendChild(node);
		return node;
	}
}
