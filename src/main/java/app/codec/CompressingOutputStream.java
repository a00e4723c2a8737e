package app.codec;

import java.io.OutputStream;

/**
 * OutputStream that writes through a {@link CompressionCodec}.
 */
public class CompressingOutputStream extends CodecOutputStream {

	/**
	 * @param target Target where the compressed data is written.
	 */
	public CompressingOutputStream(OutputStream target) {
		// Output defaults to true, unlike the input streams, so writes go through feedBlock.
		this(target, true);
	}

	/**
	 * @param target Target where the compressed data is written.
	 * @param decodingSpeedCritical Flag passed on to {@link CodecOutputStream}.
	 */
	public CompressingOutputStream(OutputStream target, boolean decodingSpeedCritical) {
		super(target, new CompressionCodec(false), decodingSpeedCritical);
	}

	/**
	 * @param target Target where the compressed data is written.
	 * @param decodingSpeedCritical Flag passed on to {@link CodecOutputStream}.
	 * @param compression Passed to the codec.
	 * @param compressionParam Passed to the codec.
	 */
	public CompressingOutputStream(OutputStream target,
			boolean decodingSpeedCritical,
			int compression,
			byte[] compressionParam) {

		// Every constructor creates its own codec, so streams never share codec state.
		super(target, new CompressionCodec(compression, compressionParam), decodingSpeedCritical);
	}
}
