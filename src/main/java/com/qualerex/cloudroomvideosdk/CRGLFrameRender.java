/*
 * Draws raw YUV420P or ARGB32 frames with OpenGL ES 2.0 onto the SurfaceTexture held by the base
 * class. On the render thread, onRenderCreate builds an EGL display, config, context and window
 * surface and makes them current. The first frame then lazily builds the shader program matching
 * mFormat, and later frames upload pixels into it. Each redraw clears to opaque black, draws the
 * program's current frame and swaps buffers once EGL is ready. Destroy releases the program before
 * tearing down EGL. Setup and draw errors are caught, so the render thread keeps processing
 * messages.
 */
package com.qualerex.cloudroomvideosdk;

import android.annotation.SuppressLint;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import com.qualerex.cloudroomvideosdk.model.SDK_LOG_LEVEL_DEF;
import com.qualerex.cloudroomvideosdk.model.VIDEO_FORMAT;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

@SuppressLint("DefaultLocale")
class CRGLFrameRender extends CRGLBaseRender {
	private static final String TAG = "CRGLFrameRender";
	
	/**
	 * Attribute key for the requested client API version, declared here because EGL10 does not
	 * define it.
	 */
	private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098; 
	
	/**
	 * Renderable-type bit selecting configs that support OpenGL ES 2.
	 */
	private static final int EGL_OPENGL_ES2_BIT = 4; 
	
	private CRGLProgram mGLProgram = null;
	
	private EGL10 mEgl = null;
	private EGLDisplay mEglDisplay = EGL10.EGL_NO_DISPLAY;
    private EGLSurface mEglSurface = EGL10.EGL_NO_SURFACE;
    private EGLContext mEglContext = EGL10.EGL_NO_CONTEXT;
    /**
     * Set only after eglMakeCurrent succeeds. While false, redraws still issue GL calls but skip
     * eglSwapBuffers.
     */
    private boolean mBEGLInit = false;
	
    public CRGLFrameRender(VIDEO_FORMAT fmt, SurfaceTexture surfaceView) {
		super(fmt, surfaceView);
	}
	
	/**
	 * Must run on the render thread, because eglMakeCurrent binds the context to the calling
	 * thread and every later GL call there depends on it.
	 */
	private void initGLESContext(){ 
        mEgl = (EGL10) EGLContext.getEGL();
        mEglDisplay = mEgl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        if(mEglDisplay == EGL10.EGL_NO_DISPLAY) {
            throw new RuntimeException("eglGetdisplay failed : " + GLUtils.getEGLErrorString(mEgl.eglGetError()));
        }
        int versions[] = new int[2];
        if(!mEgl.eglInitialize(mEglDisplay, versions)) {
            throw new RuntimeException("eglInitialize failed : " + GLUtils.getEGLErrorString(mEgl.eglGetError()));
        }
        int configsCount[] = new int[1];
        EGLConfig configs[] = new EGLConfig[1];
        // Requests an 8-bit RGBA, window-capable, ES 2 config. At most one match is returned, in
        // configs[0].
        int configSpec[] = new int[] { 
                EGL10.EGL_BUFFER_SIZE, 32,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
                EGL10.EGL_SURFACE_TYPE, EGL10.EGL_WINDOW_BIT,
                EGL10.EGL_NONE
        };
        if(!mEgl.eglChooseConfig(mEglDisplay, configSpec, configs, 1, configsCount)) {
            throw new RuntimeException("eglChooseConfig failed : " + GLUtils.getEGLErrorString(mEgl.eglGetError()));
        }
        
        
        // Client version 2 matches the ES 2 renderable bit chosen above.
        int contextSpec[] = new int[]{
        		EGL_CONTEXT_CLIENT_VERSION, 2, 
        		EGL10.EGL_NONE };
        mEglContext = mEgl.eglCreateContext(mEglDisplay, configs[0], EGL10.EGL_NO_CONTEXT, contextSpec);
        mEglSurface = mEgl.eglCreateWindowSurface(mEglDisplay, configs[0], mSurfaceTexture, null);
        // Either object failing aborts setup. A bad native window gets its own message, and any
        // other error is reported through its EGL error string.
        if(mEglSurface == EGL10.EGL_NO_SURFACE || mEglContext == EGL10.EGL_NO_CONTEXT) {
        	int error = mEgl.eglGetError(); 
        	if(error == EGL10.EGL_BAD_NATIVE_WINDOW) { 
        		throw new RuntimeException("eglCreateWindowSurface returned  EGL_BAD_NATIVE_WINDOW. ");
        	}
            throw new RuntimeException("eglCreateWindowSurface failed : " + GLUtils.getEGLErrorString(mEgl.eglGetError()));
        }
        if(!mEgl.eglMakeCurrent(mEglDisplay, mEglSurface, mEglSurface, mEglContext)) {
            throw new RuntimeException("eglMakeCurrent failed : " + GLUtils.getEGLErrorString(mEgl.eglGetError()));
        }
        mBEGLInit = true;
    }
	
	/**
	 * Unbinds the context and surface before destroying them. Exceptions are swallowed and the
	 * fields are reset regardless, so calling this again, or after a failed init, only resets
	 * state.
	 */
	private void destoryGLESContext() {
        try{
            if (mEglDisplay != EGL10.EGL_NO_DISPLAY) {
                mEgl.eglMakeCurrent(mEglDisplay, EGL10.EGL_NO_SURFACE,
                        EGL10.EGL_NO_SURFACE,
                        EGL10.EGL_NO_CONTEXT);
                if (mEglContext != EGL10.EGL_NO_CONTEXT) {
                    mEgl.eglDestroyContext(mEglDisplay, mEglContext);
                }
                if (mEglSurface != EGL10.EGL_NO_SURFACE) {
                    mEgl.eglDestroySurface(mEglDisplay, mEglSurface);
                }
                mEgl.eglTerminate(mEglDisplay);
            }
        }catch (Exception e) {
		}
        mEglDisplay = EGL10.EGL_NO_DISPLAY;
        mEglContext = EGL10.EGL_NO_CONTEXT;
        mEglSurface = EGL10.EGL_NO_SURFACE;
		mBEGLInit = false;
    }

	@Override
	protected void onRenderCreate() {
        try{
            // A failure here leaves mBEGLInit false, so later redraws never swap buffers.
            initGLESContext();
        } catch (Exception e){
            e.printStackTrace();
        }
	}

	@Override
	protected void onUpdateRenderFrame(byte[] dataBytes, int width, int height, long frameTime) {
		// The program is built lazily on the first frame, on the render thread, after the EGL
		// context has been made current there.
		if (mGLProgram == null){
			createProgram(mFormat);
		}
		// Still null for an unsupported format, in which case the frame is dropped.
		if (mGLProgram != null){
			mGLProgram.updateFrame(dataBytes, width, height);
		}
	}

	@Override
	protected void onClearRender() {
		if (mGLProgram == null){
			return;
		}
		mGLProgram.clearBuffer(); 
	}
	
	@Override
	protected void onRenderDestroy() {
		// The program is released first, while its context is still current, and the context is
		// destroyed after.
		destroyProgram();
		destoryGLESContext();
	}

	
	/**
	 * Only YUV420P and ARGB32 map to a program. Any other format logs a warning and leaves
	 * mGLProgram null.
	 */
	private void createProgram(VIDEO_FORMAT fmt){
		switch (fmt) {
		case VFMT_YUV420P:
			mGLProgram = new CRGLYUVProgram();
			break;
        case VFMT_ARGB32:
            mGLProgram = new CRGLRGBProgram();
            break;
		default:
			break;
		}
		if (mGLProgram == null){
			Log.w(TAG, "createProgram fail");
			return ;
		}
		// An init failure is only logged. The program object stays assigned, so later frames do
		// not try to rebuild it.
		try{
			mGLProgram.initProgram();
		}catch (Exception e){
            QualerexVideoSDK.getInstance().writeLog(SDK_LOG_LEVEL_DEF.SDKLEVEL_WARN, "initProgram fail:" + e.toString());
		}
	}
	
	private void destroyProgram(){
		if (mGLProgram != null){
			mGLProgram.uninitProgram();
		}
		mGLProgram = null;
	}

	@Override
	protected final void onRendererSurface() {
        try{
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            if (mGLProgram != null){
                mGLProgram.drawFrame();
            }
            GLES20.glFlush();
            // Without a ready EGL surface there is nothing to present, so the swap is skipped.
            if(!mBEGLInit) {
                return;
            }
            mEgl.eglSwapBuffers(mEglDisplay, mEglSurface);
        }catch (Exception e){

        }
	}
}
