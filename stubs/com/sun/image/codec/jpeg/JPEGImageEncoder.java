// Stand-in for the old JDK JPEG codec (com.sun.image.codec.jpeg), written from its callers only (Uti/FBild).
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;

public interface JPEGImageEncoder {
	/** writes the image as JPEG to the stream the encoder was made for */
	void encode(BufferedImage image) throws IOException;
}
