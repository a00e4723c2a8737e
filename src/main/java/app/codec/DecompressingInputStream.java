package app.codec;

import java.io.InputStream;

/**
 * InputStream that reads through a {@link CompressionCodec}.
 */
public class DecompressingInputStream extends CodecInputStream {

	/**
	 * @param source Source input stream.
	 */
	public DecompressingInputStream(InputStream source) {
		// This defaults decodingSpeedCritical to false, so input goes to the codec through feed,
		// not feedBlock.
		this(source, false);
	}

	/**
	 * @param source Source input stream.
	 * @param decodingSpeedCritical Flag passed on to {@link CodecInputStream}.
	 */
	public DecompressingInputStream(InputStream source, boolean decodingSpeedCritical) {
		super(source, new CompressionCodec(false), decodingSpeedCritical);
	}

	/**
	 * @param source Source input stream.
	 * @param decodingSpeedCritical Flag passed on to {@link CodecInputStream}.
	 * @param compression Passed to the codec.
	 * @param compressionParam Passed to the codec.
	 */
	public DecompressingInputStream(InputStream source, boolean decodingSpeedCritical, int compression, byte[] compressionParam) {
		// Every constructor creates its own codec, so streams never share codec state.
		super(source, new CompressionCodec(compression, compressionParam), decodingSpeedCritical);
	}
}
