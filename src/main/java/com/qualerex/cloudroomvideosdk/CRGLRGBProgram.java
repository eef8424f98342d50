/*
 * Copies the first width*height*4 bytes of each frame into a reused direct buffer and uploads it
 * to one texture at draw time.
 */
package com.qualerex.cloudroomvideosdk;

import android.opengl.GLES20;

import java.nio.ByteBuffer;

/** Draws ARGB32 frames (bytes B,G,R,A per pixel) through one RGBA texture, swapping red and blue in the shader. */
class CRGLRGBProgram extends CRGLProgram {
	private final int[] mTexture = new int[1];
	private ByteBuffer mPixels;

	@Override
	protected String fragmentShader() {
		return "precision mediump float;\n" +
				"varying vec2 vTexCoord;\n" +
				"uniform sampler2D tex_rgb;\n" +
				"void main() {\n" +
				"  vec4 c = texture2D(tex_rgb, vTexCoord);\n" +
				"  gl_FragColor = vec4(c.b, c.g, c.r, 1.0);\n" +
				"}\n";
	}

	@Override
	protected void initTextures() {
		mTexture[0] = createTexture();
	}

	@Override
	protected void onUpdateFrame(byte[] data, int width, int height) {
		// At four bytes per pixel, a 640 x 480 frame needs 1,228,800 bytes. Shorter arrays are
		// ignored, and the previous copy is kept.
		int size = width * height * 4;
		if (data.length < size) {
			return;
		}
		// The buffer is reallocated only when the byte count changes, so frames of the same size
		// reuse it.
		if (mPixels == null || mPixels.capacity() != size) {
			mPixels = ByteBuffer.allocateDirect(size);
		}
		mPixels.clear();
		mPixels.put(data, 0, size).position(0);
	}

	@Override
	protected void bindTextures() {
		if (mPixels == null) {
			return;
		}
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTexture[0]);
		GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, mFrameWidth, mFrameHeight, 0,
				GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, mPixels);
		// The sampler reads texture unit 0, where the texture was just bound.
		GLES20.glUniform1i(GLES20.glGetUniformLocation(mProgram, "tex_rgb"), 0);
	}

	@Override
	protected void deleteTextures() {
		GLES20.glDeleteTextures(1, mTexture, 0);
		mPixels = null;
	}
}
