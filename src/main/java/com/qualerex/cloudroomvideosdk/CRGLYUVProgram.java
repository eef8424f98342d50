/*
 * Splits each YUV420P frame into separate Y, U and V copies and uploads them as three
 * single-channel textures on units 0 to 2, where the shader combines them into RGB.
 */
package com.qualerex.cloudroomvideosdk;

import android.opengl.GLES20;

import java.nio.ByteBuffer;

/** Draws YUV420P frames: the Y, U and V planes are three luminance textures, turned to RGB in the shader. */
class CRGLYUVProgram extends CRGLProgram {
	private final int[] mTextures = new int[3];
	private ByteBuffer mY, mU, mV;

	@Override
	protected String fragmentShader() {
		// Chroma is shifted by 0.5 so it is centered on zero. The factors are the BT.601
		// full-range YUV to RGB constants, with no luma offset.
		return "precision mediump float;\n" +
				"varying vec2 vTexCoord;\n" +
				"uniform sampler2D tex_y;\n" +
				"uniform sampler2D tex_u;\n" +
				"uniform sampler2D tex_v;\n" +
				"void main() {\n" +
				"  float y = texture2D(tex_y, vTexCoord).r;\n" +
				"  float u = texture2D(tex_u, vTexCoord).r - 0.5;\n" +
				"  float v = texture2D(tex_v, vTexCoord).r - 0.5;\n" +
				"  gl_FragColor = vec4(y + 1.402 * v, y - 0.344 * u - 0.714 * v, y + 1.772 * u, 1.0);\n" +
				"}\n";
	}

	@Override
	protected void initTextures() {
		for (int i = 0; i < 3; i++) {
			mTextures[i] = createTexture();
		}
	}

	@Override
	protected void onUpdateFrame(byte[] data, int width, int height) {
		// Example: 640 x 480 gives a Y plane of 307,200 bytes and U and V planes of 76,800 bytes
		// each, so at least 460,800 bytes are needed; shorter data is ignored.
		int ySize = width * height;
		int uvSize = ySize / 4;
		if (data.length < ySize + 2 * uvSize) {
			return;
		}
		// All three buffers are sized from Y, so they are replaced together whenever the frame
		// area changes.
		if (mY == null || mY.capacity() != ySize) {
			mY = ByteBuffer.allocateDirect(ySize);
			mU = ByteBuffer.allocateDirect(uvSize);
			mV = ByteBuffer.allocateDirect(uvSize);
		}
		mY.clear(); mY.put(data, 0, ySize).position(0);
		// The planes lie back to back: U starts right after Y, and V right after U.
		mU.clear(); mU.put(data, ySize, uvSize).position(0);
		mV.clear(); mV.put(data, ySize + uvSize, uvSize).position(0);
	}

	@Override
	protected void bindTextures() {
		if (mY == null) {
			return;
		}
		String[] names = {"tex_y", "tex_u", "tex_v"};
		ByteBuffer[] planes = {mY, mU, mV};
		for (int i = 0; i < 3; i++) {
			// Chroma planes are half the width and height, for example 320 x 240 for a 640 x 480
			// frame.
			int w = i == 0 ? mFrameWidth : mFrameWidth / 2;
			int h = i == 0 ? mFrameHeight : mFrameHeight / 2;
			GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + i);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextures[i]);
			// Rows are one byte per pixel, and a chroma width such as 159 (from a frame 318 wide)
			// is not a multiple of the default 4-byte alignment.
			GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
			GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, w, h, 0,
					GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, planes[i]);
			GLES20.glUniform1i(GLES20.glGetUniformLocation(mProgram, names[i]), i);
		}
	}

	@Override
	protected void deleteTextures() {
		GLES20.glDeleteTextures(3, mTextures, 0);
		mY = mU = mV = null;
	}
}
