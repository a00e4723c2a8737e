package app.codec;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * {@link InputStream} that reads its data through a {@link Codec}.
 */
public class CodecInputStream extends FilterInputStream {

	public final Codec codec;
	// True: the codec is fed block-wise and with a smaller read buffer.
	public final boolean finish;

	public final byte[] singleByte = new byte[1];

	/**
	 * @param source Source input stream.
	 * @param codec Codec the data passes through.
	 * @param decodingSpeedCritical Stored as {@link #finish}.
	 */
	public CodecInputStream(InputStream source, Codec codec, boolean decodingSpeedCritical) {
		super(source);
		finish = decodingSpeedCritical;
		this.codec = codec;
	}

	/**
	 * This always returns false, so callers must not use mark or reset.
	 */
	@Override
	public boolean markSupported() {
		return false;
	}

	@Override
	public int read() throws IOException {
		int r = 0;
		while ((r = read(singleByte, 0, 1)) == 0) continue;
		// This maps the signed byte to 0..255, for example byte -1 becomes 255, leaving -1 free
		// for end of stream.
		if (r > 0) return (int)singleByte[0] >=0 ? singleByte[0] : singleByte[0] + 256;
		return -1;
	}

	@Override
	public int read(byte[] b, int offset, int length) throws IOException {
		if (b == null) throw new NullPointerException();
		// Check for IndexOutOfBounds stuff
		if (offset < 0 || length < 0) throw new IndexOutOfBoundsException();
		if (offset > b.length || offset + length > b.length) throw new IndexOutOfBoundsException();
		if (length == 0) return 0;
		// Obtain data
		int r = 0;
		// Any nonzero drain result, including a negative one, ends the loop and is returned as is.
		while (r == 0) {
			// Once the codec reports input ended, the source is never read again and only pending
			// output is drained.
			if (!codec.isInputEnded()) {
				// Add more data
				final byte[] decBuffer = new byte[finish ? 4096 : 8192];
				// At end of source rlen is -1, and it is handed to the codec unchanged.
				int rlen = in.read(decBuffer);
				if (finish) codec.feedBlock(decBuffer, 0, rlen);
				else codec.feed(decBuffer, 0, rlen);
			}
			// Decode if there is data
			r = codec.drain(b, offset, length);
		}
		return r;
	}
}
