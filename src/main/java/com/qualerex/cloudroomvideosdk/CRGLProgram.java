/*
 * Draws the latest video frame as a textured quad over the whole surface with OpenGL ES 2.0, and
 * leaves the handling of the frame's bytes to subclasses. initProgram must run with a current GL
 * context before drawFrame can draw; it compiles both shaders, links them, and only then asks the
 * subclass for textures. updateFrame, clearBuffer and drawFrame share the object's lock, so a
 * subclass never rewrites its stored bytes while they are being uploaded. After uninitProgram,
 * drawFrame does nothing until initProgram runs again.
 */
package com.qualerex.cloudroomvideosdk;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * OpenGL ES 2.0 program that draws one video frame over the whole surface; subclasses say how the
 * frame's bytes become textures (YUV420P planes or ARGB32).
 */
abstract class CRGLProgram {
	/**
	 * Passes positions through unchanged and hands the texture coordinate to the fragment shader.
	 */
	private static final String VERTEX_SHADER =
			"attribute vec4 aPosition;\n" +
			"attribute vec2 aTexCoord;\n" +
			"varying vec2 vTexCoord;\n" +
			"void main() {\n" +
			"  gl_Position = aPosition;\n" +
			"  vTexCoord = aTexCoord;\n" +
			"}\n";
	/**
	 * Four clip-space corners in triangle-strip order (bottom-left, bottom-right, top-left,
	 * top-right), two floats each.
	 */
	private static final float[] VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
	/**
	 * t is 1 at the bottom vertices and 0 at the top, so the first row of frame data appears at
	 * the top of the surface.
	 */
	private static final float[] TEX_COORDS = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};

	/**
	 * Zero means there is no linked program: it is 0 before initProgram, after a failed link and
	 * after uninitProgram.
	 */
	protected int mProgram;
	private final FloatBuffer mVertexBuf = floatBuffer(VERTICES);
	private final FloatBuffer mTexBuf = floatBuffer(TEX_COORDS);
	protected int mFrameWidth;
	protected int mFrameHeight;
	/**
	 * Set by updateFrame and cleared by clearBuffer and uninitProgram; drawFrame draws only while
	 * it is true.
	 */
	protected boolean mHasFrame;

	/** Fragment shader reading the textures of the frame. */
	protected abstract String fragmentShader();

	/** Makes the textures once the program is linked. */
	protected abstract void initTextures();

	/** Keeps the frame's bytes for the next draw. */
	protected abstract void onUpdateFrame(byte[] data, int width, int height);

	/** Uploads the kept frame into the textures and binds them. */
	protected abstract void bindTextures();

	protected abstract void deleteTextures();

	/**
	 * A compile or link failure throws out of this method and skips initTextures.
	 */
	public void initProgram() {
		int vs = loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
		int fs = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentShader());
		mProgram = GLES20.glCreateProgram();
		GLES20.glAttachShader(mProgram, vs);
		GLES20.glAttachShader(mProgram, fs);
		GLES20.glLinkProgram(mProgram);
		int[] status = new int[1];
		GLES20.glGetProgramiv(mProgram, GLES20.GL_LINK_STATUS, status, 0);
		// On failure the program is deleted and mProgram is reset to 0 before throwing, so
		// drawFrame stays a no-op.
		if (status[0] != GLES20.GL_TRUE) {
			String log = GLES20.glGetProgramInfoLog(mProgram);
			GLES20.glDeleteProgram(mProgram);
			mProgram = 0;
			throw new RuntimeException("link program fail: " + log);
		}
		initTextures();
	}

	/**
	 * Textures are freed before the program. A repeated call skips the program delete, because
	 * mProgram is already 0.
	 */
	public void uninitProgram() {
		deleteTextures();
		if (mProgram != 0) {
			GLES20.glDeleteProgram(mProgram);
			mProgram = 0;
		}
		mHasFrame = false;
	}

	public synchronized void updateFrame(byte[] data, int width, int height) {
		// A null array or a non-positive size is ignored, and whatever frame was stored before
		// stays drawable.
		if (data == null || width <= 0 || height <= 0) {
			return;
		}
		// The size is stored before the subclass copies the bytes, and the subclasses later use it
		// as the texture size.
		mFrameWidth = width;
		mFrameHeight = height;
		onUpdateFrame(data, width, height);
		mHasFrame = true;
	}

	public synchronized void clearBuffer() {
		mHasFrame = false;
	}

	public synchronized void drawFrame() {
		// Nothing is drawn until a program is linked and at least one frame has been stored.
		if (mProgram == 0 || !mHasFrame) {
			return;
		}
		GLES20.glUseProgram(mProgram);
		bindTextures();
		int pos = GLES20.glGetAttribLocation(mProgram, "aPosition");
		int tex = GLES20.glGetAttribLocation(mProgram, "aTexCoord");
		// A stride of 8 is two floats of 4 bytes each, which matches the tightly packed arrays.
		GLES20.glVertexAttribPointer(pos, 2, GLES20.GL_FLOAT, false, 8, mVertexBuf);
		GLES20.glEnableVertexAttribArray(pos);
		GLES20.glVertexAttribPointer(tex, 2, GLES20.GL_FLOAT, false, 8, mTexBuf);
		GLES20.glEnableVertexAttribArray(tex);
		// Four vertices drawn as a strip make two triangles that cover the whole viewport.
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
		GLES20.glDisableVertexAttribArray(pos);
		GLES20.glDisableVertexAttribArray(tex);
	}

	/**
	 * Uses linear filtering and clamp-to-edge on both axes, with no mipmaps; ES 2.0 needs that
	 * setup for textures whose sides are not powers of two.
	 */
	protected static int createTexture() {
		int[] tex = new int[1];
		GLES20.glGenTextures(1, tex, 0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tex[0]);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
		return tex[0];
	}

	private static int loadShader(int type, String source) {
		int shader = GLES20.glCreateShader(type);
		GLES20.glShaderSource(shader, source);
		GLES20.glCompileShader(shader);
		int[] status = new int[1];
		GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
		// A failed compile deletes the shader and throws with the driver's log; initProgram does
		// not catch the exception.
		if (status[0] == 0) {
			String log = GLES20.glGetShaderInfoLog(shader);
			GLES20.glDeleteShader(shader);
			throw new RuntimeException("compile shader fail: " + log);
		}
		return shader;
	}

	private static FloatBuffer floatBuffer(float[] values) {
		// A direct buffer in native byte order with 4 bytes per float, rewound to 0 so GL reads
		// from the start.
		FloatBuffer fb = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		fb.put(values).position(0);
		return fb;
	}
}
