// Stand-in for the old JDK JPEG codec (com.sun.image.codec.jpeg), written from its callers only (Uti/FBild);
// it encodes through javax.imageio.
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import javax.imageio.ImageIO;

public class JPEGCodec {
	private JPEGCodec() {
	}

	public static JPEGImageEncoder createJPEGEncoder(final OutputStream os) {
		return new JPEGImageEncoder() {
			@Override
			public void encode(BufferedImage image) throws IOException {
				if (!ImageIO.write(image, "jpg", os)) throw new IOException("no JPEG writer for this image");
			}
		};
	}
}
