package app.codec;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Non-synchronized OutputStream that writes its data through a {@link Codec}.
 */
public class CodecOutputStream extends FilterOutputStream {

	public final byte[] singleByte = new byte[1];

	public final Codec codec;
	// True: the codec is fed block-wise.
	public final boolean finish;

	/**
	 * @param target Target where the encoded data goes.
	 * @param codec Codec the data passes through.
	 * @param finish Stored as {@link #finish}.
	 */
	public CodecOutputStream(OutputStream target, Codec codec, boolean finish) {
		super(target);
		this.codec = codec;
		this.finish = finish;
	}

	/**
	 * Writes the codec's pending output to the output stream and flushes it if asked.
	 */
	public final void flushBuffer(boolean isFlush) throws IOException {
		// The buffer is sized to exactly pendingOutput bytes, and nothing is written unless drain
		// returns more than zero.
		final int r = codec.pendingOutput();
		if (r > 0) {
			final byte[] b = new byte[r];
			int p = codec.drain(b, 0, r);
			if (p > 0) out.write(b, 0, p);
		}
		if (isFlush) out.flush();
	}

	@Override
	public void close() throws IOException {
		// A length of -1 signals end of input to the codec, matching the -1 that in.read gives at
		// end of stream.
		try {
			if (finish) codec.feedBlock(singleByte, 0, -1);
			else codec.feed(singleByte, 0, -1);
			// This flushes after the end signal so the codec's final output is written before out is
			// closed.
			this.flush();
		} finally {
			out.close();
		}
	}

	@Override
	public void flush() throws IOException {
		flushBuffer(true);
	}

	@Override
	public void write(int b) throws IOException {
		// Only the low 8 bits are kept, for example 300 is written as 44.
		singleByte[0] = (byte)b;
		write(singleByte, 0, 1);
	}

	@Override
	public void write(byte[] b, int offset, int length) throws IOException {
		if (b == null) throw new NullPointerException();
		// Check for IndexOutOfBounds stuff
		if (offset < 0 || length < 0) throw new IndexOutOfBoundsException();
		if (offset > b.length || offset + length > b.length) throw new IndexOutOfBoundsException();
		// A zero-length write never reaches the codec.
		if (length > 0) {
			if (finish) codec.feedBlock(b, offset, length);
			else codec.feed(b, offset, length);
			// Pending output is drained after every write, but out is not flushed here.
			flushBuffer(false);
		}
	}
}
