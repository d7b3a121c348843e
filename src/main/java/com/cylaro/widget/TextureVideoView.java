/*
 * Plays a video from a URI through a MediaPlayer that draws onto this TextureView's surface, and
 * scales the picture with a transform matrix chosen by a ScaleType. openVideo creates a player
 * only once both a URI and a Surface exist, so whichever of setVideoURI and
 * onSurfaceTextureAvailable comes last opens the video, and preparation then runs asynchronously.
 * The internal listeners update playerState, pass events on to the caller's listeners and
 * recompute the transform when the video size becomes known. start and pause record targetState,
 * so a request made while the player is still preparing is carried out once it is prepared.
 */
package com.cylaro.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnInfoListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnVideoSizeChangedListener;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.MediaController;
import android.widget.VideoView;

import com.pelvalix.videodownloader.R;

import java.io.IOException;

import unnamed.CrashReporter;

/**
 * Displays a video file on a {@link TextureView}.
 * <p>The video can be scaled in different ways, see {@link ScaleType}.</p>
 */
public class TextureVideoView extends TextureView implements MediaController.MediaPlayerControl {
	/**
	 * Indexed by the integer read from the scaleType style attribute; each constant sits at the
	 * index equal to its value.
	 */
	private static final ScaleType[] scaleTypes = {
			ScaleType.MATRIX,
			ScaleType.FIT_XY,
			ScaleType.FIT_START,
			ScaleType.FIT_CENTER,
			ScaleType.FIT_END,
			ScaleType.CENTER,
			ScaleType.CENTER_CROP,
			ScaleType.CENTER_INSIDE
		};
	/**
	 * Kept for the pause broadcast and for setDataSource in openVideo.
	 */
	private Context context;
	private Uri videoUri;
	/**
	 * Both stay 0 until the player reports a size; the listeners recompute the transform only when
	 * both are non-zero.
	 */
	private int videoWidth;
	private int videoHeight;
	//keeps track of playback state
	private int playerState = STATE_IDLE;
	//contains last target playback state
	private int targetState = STATE_IDLE;

	/**
	 * Stored here and handed to the player in start, so a change takes effect on the next start
	 * call.
	 */
	private boolean looping;

	/**
	 * Null when no video is open; replaced in openVideo and set back to null by stopPlayback,
	 * resetPlayer and surface destruction.
	 */
	private MediaPlayer mediaPlayer;
	//listener for onPrepared event
	private OnPreparedListener preparedListener;
	//listener for OnCompletion event
	private OnCompletionListener completionListener;
	//listener for OnError event
	private OnErrorListener errorListener;
	//listener for OnInfo event
	private OnInfoListener infoListener;
	
	private ScaleType scaleType;
	/**
	 * Last percentage reported by the buffering listener; reset to 0 each time openVideo creates a
	 * player.
	 */
	private int bufferPercentage;
	
	/**
	 * Used to scale video view in different ways
	 */
	public enum ScaleType {
		/**
		 * Each constant's value equals its index in scaleTypes.
		 */
		MATRIX(0), FIT_XY(1), FIT_START(2), FIT_CENTER(3), FIT_END(4), CENTER(5), CENTER_CROP(6), CENTER_INSIDE(7);
		
		final int value;

        ScaleType(int value) {
            this.value = value;
        }
	}
	
	/**
	 * Wraps the view's SurfaceTexture; it is non-null only between the texture becoming available
	 * and being destroyed, and openVideo returns early while it is null.
	 */
	private Surface surface;
	
	private OnVideoSizeChangedListener videoSizeChangedListener = new OnVideoSizeChangedListener() {

		// Reads the size from the player rather than from the arguments; a zero dimension skips
		// relayout and transform, leaving the previous matrix in place.
		public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
			videoWidth = mp.getVideoWidth();
			videoHeight = mp.getVideoHeight();
			if (videoWidth != 0 && videoHeight != 0) {
				requestLayout();
				updateTransform();
			}
			
		}
		
	};
	
	private OnPreparedListener preparedListenerInternal = new OnPreparedListener() {

		// Marks the player prepared first, so the seekTo and start calls below pass
		// isInPlaybackState. The caller's listener runs before the size is read and before
		// playback starts. Playback begins only if start was requested earlier (targetState
		// PLAYING); a pause call made during preparation leaves the video stopped.
		public void onPrepared(MediaPlayer mp) {
			playerState = STATE_PREPARED;
			
			if (preparedListener != null) {
				preparedListener.onPrepared(mp);
			}

			videoWidth = mp.getVideoWidth();
			videoHeight = mp.getVideoHeight();
			
			seekTo(1);

			// Both branches start playback the same way; only a known, non-zero size updates the
			// transform first.
			if (videoWidth != 0 && videoHeight != 0) {
				updateTransform();
				
				if (targetState == STATE_PLAYING) {
					start();
				}
			} else {
				if (targetState == STATE_PLAYING) {
					start();
				}
			} 
		}
		
	};
	
	private OnCompletionListener completionListenerInternal = new OnCompletionListener() {
		
		// PLAYBACK_COMPLETED still counts as a playback state in isInPlaybackState, so a later
		// start call reaches the existing player again.
		public void onCompletion(MediaPlayer mp) {
			playerState = STATE_PLAYBACK_COMPLETED;
			targetState = STATE_PLAYBACK_COMPLETED;
			
			if (completionListener != null) {
				completionListener.onCompletion(mediaPlayer);
			}
		}
	};

	
	private OnInfoListener infoListenerInternal = new OnInfoListener() {
		
		// Always returns true, whatever the caller's listener returns.
		public boolean onInfo(MediaPlayer mp, int what, int extra) {
			if (infoListener != null) {
				infoListener.onInfo(mp, what, extra);
			}
			return true;
		}
	};
	
	private OnErrorListener errorListenerInternal = new OnErrorListener() {
		
		// Both states become ERROR, so isInPlaybackState fails and start, pause and seekTo stop
		// reaching the player until openVideo runs again. Returning true on every path marks the
		// error as handled, which keeps MediaPlayer from also calling the completion listener.
		public boolean onError(MediaPlayer mp, int what, int extra) {
			playerState = STATE_ERROR;
			targetState = STATE_ERROR;
			
			if (errorListener != null) {
				if (errorListener.onError(mediaPlayer, what, extra)) {
					return true;
				}
			}
			return true;			
		}
	};

	
	private OnBufferingUpdateListener bufferingUpdateListener = new OnBufferingUpdateListener() {
		public void onBufferingUpdate(MediaPlayer mp, int percent) {
			bufferPercentage = percent;
		}
	};
	
	/**
	 * Surface texture listener used to interact with the texture.
	 */
	private SurfaceTextureListener surfaceTextureListener = new SurfaceTextureListener() {

		@Override
		public void onSurfaceTextureAvailable(SurfaceTexture surface,
				int width, int height) {
			
			// Wraps the texture so the player can draw into it, then opens the video if a URI was
			// set earlier.
			TextureVideoView.this.surface = new Surface(surface);
			openVideo();			
		}

		@Override
		public void onSurfaceTextureSizeChanged(SurfaceTexture surface,
				int width, int height) {
           // Playback resumes here only when start was requested and the new texture size exactly
           // equals the video size.
           boolean isValidState = (targetState == STATE_PLAYING);
           boolean hasValidSize = (videoWidth == width && videoHeight == height);			
			
			if (mediaPlayer != null && isValidState && hasValidSize) {
				start();
			}			
		}

		@Override
		public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {			
			// Frees the player but leaves targetState unchanged, so when a new texture arrives
			// openVideo runs again and the prepared listener resumes playback if start had been
			// requested.
			if (mediaPlayer != null) {
				mediaPlayer.reset();
				mediaPlayer.release();
				mediaPlayer = null;				
			}
			
			if (TextureVideoView.this.surface != null) {
				TextureVideoView.this.surface.release();
				TextureVideoView.this.surface = null;
			}
			// Returning true lets the TextureView release the SurfaceTexture itself.
			return true;
		}

		@Override
		public void onSurfaceTextureUpdated(SurfaceTexture surface) {
		}
	};
	/**
	 * Read by openVideo and setSound to choose full or zero volume.
	 */
	private boolean soundEnabled = true;
	
	/**
	 * Constructor. Initializes internal variables and sets scale type to FIT_CENTER.
	 * 
	 * @param context 
	 */
	public TextureVideoView(Context context) {
		super(context);
		
		this.context = context;
		
		init();
		// This computes a transform while the video size is still 0; it is recomputed once the
		// player reports a size.
		setScaleType(ScaleType.FIT_CENTER);
	}
	
	/**
	 * Constructor. Initializes internal variables and sets scale type from the attributes.
	 * 
	 * @param context 
	 * @param attrs see {@link R.styleable#TextureVideoView}
	 */
	public TextureVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.context = context;
		
		init();
		readStyleAttributes(context, attrs, 0);
	}
	
	/**
	 * Constructor. Initializes internal variables and sets scale type from the attributes.
	 * 
	 * @param context
	 * @param attrs see {@link R.styleable#TextureVideoView}
	 * @param defStyle
	 */
	public TextureVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;

		init();
		readStyleAttributes(context, attrs, defStyle);
	}
	
	private void readStyleAttributes(Context context, AttributeSet attrs, int defStyle) {
		// defStyle is the default style attribute; no default style resource is passed.
		TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.TextureVideoView, defStyle, 0);
		int scaleTypeInt = arr.getInt(R.styleable.TextureVideoView_scaleType, -1);
		
		// A missing attribute yields the default -1 and falls back to FIT_CENTER; any other value
		// is used directly as an array index, so it must be 0 to 7.
		if (scaleTypeInt >= 0) {
			setScaleType(scaleTypes[scaleTypeInt]);
		} else {
			setScaleType(ScaleType.FIT_CENTER);
		}
		// Returns the TypedArray to the system pool, after which it must not be read.
		arr.recycle();
	}
	
	/**
	 * Sets scale type for the video view.
	 * 
	 * @param scaleType
	 * @throws NullPointerException if scaleType is null
	 */
	public void setScaleType(ScaleType scaleType) {
		if (scaleType == null) {
			throw new NullPointerException();
		}
		
		// Setting the current type again does nothing, so no layout pass or transform update is
		// triggered.
		if (this.scaleType != scaleType) {
			this.scaleType = scaleType;
			setWillNotCacheDrawing(this.scaleType == ScaleType.CENTER);
			requestLayout();
			invalidate();
			updateTransform();
		}
	}
	
	@Override
	public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
	     super.onInitializeAccessibilityEvent(event);
	     // Accessibility services see this view as a VideoView.
	     event.setClassName(VideoView.class.getName());
	}
	
	@Override
	public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
		super.onInitializeAccessibilityNodeInfo(info);
		info.setClassName(VideoView.class.getName());
	}
	
	/**
	 * Initializes internal variables needed for video playback.
	 */
	public void init() {
		// Registers the surface listener and resets the sizes and both states; a player that is
		// already open is not released here.
		videoWidth = 0;
		videoHeight = 0;
		setFocusable(false);
		
		setSurfaceTextureListener(surfaceTextureListener);
		
		playerState = STATE_IDLE;
		targetState = STATE_IDLE;
	}
	
	/**
	 * Dispatches on scaleType to the matching apply method, each of which builds a matrix from the
	 * view size and the video size. TextureView stretches its content to fill the view by default,
	 * so every matrix scales relative to that stretched picture.
	 */
	private void updateTransform() {	
		
	       switch (scaleType) {
           case CENTER:
        	   applyCenter();
               break;
           case CENTER_CROP:
               applyCenterCrop();
               break;
           case CENTER_INSIDE:
               applyCenterInside();
               break;
           case FIT_CENTER:
               applyFitCenter();
               break;
           case FIT_END:
               applyFitEnd();
               break;
           case FIT_START:
               applyFitStart();
               break;
           case FIT_XY:
               applyFitXY();
               break;
           case MATRIX:
               applyMatrix();
               break;
           default:
               break;
       }
	}
	
	/**
	 * Scaling by video size over view size undoes the stretch and draws the video at its own pixel
	 * size, anchored at the top-left corner.
	 */
	private void applyMatrix() {
        try {
            Matrix matrix = new Matrix();
            int width = getWidth();
            int height = getHeight();
            float scaleX = (float) videoWidth / width;
            float scaleY = (float) videoHeight / height;
            matrix.setScale(scaleX, scaleY);
            setTransform(matrix);
        } catch (NumberFormatException e) {
            CrashReporter.report(e);
        }
	}
	
	/**
	 * An identity scale keeps the default stretch, filling the view whatever the aspect ratio.
	 */
	private void applyFitXY() {
        try {
            Matrix matrix = new Matrix();
            matrix.setScale(1,1);
            setTransform(matrix);
        } catch (NumberFormatException e) {
            CrashReporter.report(e);
        }
	}
	
	/**
	 * Draws at native pixel size like applyMatrix, then centres the picture: for a 1000x500 view
	 * and a 1920x1080 video the scale is 1.92 by 2.16 and the shift is (-460, -290), so the
	 * overflow is cut evenly on each side.
	 */
	private void applyCenter() {
        try {
            Matrix matrix = new Matrix();
            int width = getWidth();
            int height = getHeight();
            float scaleX = (float) videoWidth / width;
            float scaleY = (float) videoHeight / height;
            float tx = width - videoWidth;
            float ty = height - videoHeight;
            matrix.setScale(scaleX, scaleY);
            matrix.postTranslate(tx / 2, ty / 2);
            setTransform(matrix);
        } catch (NumberFormatException e) {
            CrashReporter.report(e);
        }
	}
	
	/**
	 * Fills the view while keeping the aspect ratio and crops the overflow. With a 1000x500 view
	 * and a 1920x1080 video, sx is 1.92 and sy is 2.16; because sx < sy, scaleY becomes 2.16 /
	 * 1.92 = 1.125, giving a 1000x562.5 picture, and ty = 500 - 1080 / 1.92 = -62.5 is halved to
	 * shift it up 31.25, so equal strips are cut at top and bottom.
	 */
	private void applyCenterCrop() {
        try {
            Matrix matrix = new Matrix();
            int width = getWidth();
            int height = getHeight();
            float sx = (float) videoWidth / width;
            float sy = (float) videoHeight / height;
            float tx = width - videoWidth / sy;
            float ty = height - videoHeight / sx;
            float scaleX, scaleY;
            
            if (sx < sy) {
                scaleY = 1 / sx * sy;
                scaleX = 1;
                tx = 0;
            } else {
                scaleX = 1 / sy * sx;
                scaleY = 1;
                ty = 0;
            }
            
            matrix.setScale(scaleX, scaleY);
            matrix.postTranslate(tx / 2, ty / 2);
            setTransform(matrix);
        } catch (NumberFormatException e) {
            CrashReporter.report(e);
        }
	}
	
	private void applyCenterInside() {
        try {
            Matrix matrix = new Matrix();
            int width = getWidth();
            int height = getHeight();
            float scaleX = (float) videoWidth / width;
            float scaleY = (float) videoHeight / height;
            // A video larger than the view in either dimension is shrunk to fit as in FIT_CENTER;
            // otherwise it is shown at native size, centred as in applyCenter.
            if (scaleX > 1 || scaleY > 1) {
            	applyFitCenter();
            	return;
            }

            float tx = width - videoWidth;
            float ty = height - videoHeight;
            matrix.setScale(scaleX, scaleY);
            matrix.postTranslate(tx / 2, ty / 2);
            setTransform(matrix);
        } catch (NumberFormatException e) {
            CrashReporter.report(e);
        }
	}
	
	/**
	 * Fits the whole picture while keeping the aspect ratio and applies no translation, so it sits
	 * against the top-left corner.
	 */
	private void applyFitStart() {
        try {
            Matrix matrix = new Matrix();
            int width = getWidth();
            int height = getHeight();
            float sx = (float) videoWidth / width;
            float sy = (float) videoHeight / height;
            float tx = 0;
            float ty = 0;
            float scaleX;
            float scaleY = 1;
            
            if (sx > sy) {
                scaleY = sy * (1 / sx);
                scaleX = 1;
            } else {
                scaleX = 1 / sy * sx;
            }

            matrix.setScale(scaleX, scaleY);
            matrix.postTranslate(tx, ty);
            setTransform(matrix);
        } catch (NumberFormatException e) {
            CrashReporter.report(e);
        }
	}
	
	/**
	 * Fits the whole picture while keeping the aspect ratio and centres it. With a 1000x500 view
	 * and a 1920x1080 video, sx = 1.92 and sy = 2.16; sx is not greater, so scaleX = 1.92 / 2.16 ≈
	 * 0.889, giving an 889x500 picture, and tx = 1000 - 1920 / 2.16 ≈ 111 is halved to 55.6 to
	 * centre it horizontally.
	 */
	private void applyFitCenter() {
        try {
            Matrix matrix = new Matrix();
            int width = getWidth();
            int height = getHeight();
            float sx = (float) videoWidth / width;
            float sy = (float) videoHeight / height;
            float tx = width - videoWidth / sy;
            float ty = height - videoHeight / sx;
            float scaleX, scaleY;
            
            if (sx > sy) {
                scaleY = 1 / sx * sy;
                scaleX = 1;
                tx = 0;
            } else {
                scaleX = 1 / sy * sx;
                scaleY = 1;
                ty = 0;
            }

            matrix.setScale(scaleX, scaleY);
            matrix.postTranslate(tx / 2, ty / 2);
            setTransform(matrix);
        } catch (NumberFormatException e) {
            CrashReporter.report(e);
        }
	}
	
	/**
	 * Computes the same scale and gap as applyFitCenter but translates by the full gap, so the
	 * picture sits against the right or bottom edge.
	 */
	private void applyFitEnd() {
        try {
            Matrix matrix = new Matrix();
            int width = getWidth();
            int height = getHeight();
            float sx = (float) videoWidth / width;
            float sy = (float) videoHeight / height;
            float tx = width - videoWidth / sy;
            float ty = height - videoHeight / sx;
            float scaleX, scaleY;
            
            if (sx > sy) {
                scaleY = 1 / sx * sy;
                scaleX = 1;
                tx = 0;
            } else {
                scaleX = 1 / sy * sx;
                scaleY = 1;
                ty = 0;
            }

            matrix.setScale(scaleX, scaleY);
            matrix.postTranslate(tx, ty);
            setTransform(matrix);
        } catch (NumberFormatException e) {
            CrashReporter.report(e);
        }
	}
	
	/**
	 * Sets video path.
	 * 
	 * @param path the path of the video.
	 */
	public void setVideoPath(String path) {
		// A null path is ignored; any other string is parsed as a URI without checking that it
		// exists.
		if (path != null) {
			setVideoURI(Uri.parse(path));
		}
	}

	/**
	 * Sets video URI
	 * 
	 * @param uri the URI of the video.
	 */
	public void setVideoURI(Uri uri) {
		// Opens at once if the surface exists; otherwise the URI is kept and
		// onSurfaceTextureAvailable opens it.
		videoUri = uri;
		openVideo();
		requestLayout();
		invalidate();
	}
	
	/**
	 * With no player this does nothing, not even a state reset. The URI and surface are kept, so
	 * openVideo can open the same video again.
	 */
	public void stopPlayback() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
			playerState = STATE_IDLE;
			targetState = STATE_IDLE;
		}
	}
	
	public void openVideo() {
		// Both are needed: setDataSource uses the URI and setSurface uses the surface.
		if (videoUri == null || surface == null) {
			return;
		}
		
	   // ask the music service to pause playback
	   Intent s = new Intent("com.android.music.musicservicecommand");
	   s.putExtra("command", "pause");
	   context.sendBroadcast(s);			
	
		// Releases any previous player but keeps targetState, so a start requested before or
		// during reopening still takes effect when the new player is prepared.
		resetPlayer(false);
		
		try {
			mediaPlayer = new MediaPlayer();			
			
		    // Volume follows soundEnabled, so a setSound call made before the player existed still
		    // applies.
		    if(!soundEnabled){
				mediaPlayer.setVolume(0.0f, 0.0f);
			} else {
				mediaPlayer.setVolume(1.0f, 1.0f);
			}
			
			mediaPlayer.setOnPreparedListener(preparedListenerInternal);
			mediaPlayer.setOnVideoSizeChangedListener(videoSizeChangedListener);
			mediaPlayer.setOnCompletionListener(completionListenerInternal);
			mediaPlayer.setOnErrorListener(errorListenerInternal);		
			mediaPlayer.setOnInfoListener(infoListenerInternal);	
			mediaPlayer.setOnBufferingUpdateListener(bufferingUpdateListener);
			bufferPercentage = 0;
			mediaPlayer.setDataSource(context, videoUri);
			mediaPlayer.setSurface(surface);			
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setScreenOnWhilePlaying(true);
			
			// Returns before the media is ready; playerState stays PREPARING, which
			// isInPlaybackState rejects, until preparedListenerInternal runs.
			mediaPlayer.prepareAsync();
			
			playerState = STATE_PREPARING;
		} catch (IllegalStateException e) {
			// A failed setup marks both states ERROR; start and pause then only record targetState
			// until openVideo runs again.
			playerState = STATE_ERROR;
			targetState = STATE_ERROR;
			CrashReporter.report(e);
		} catch (IOException e) {
			playerState = STATE_ERROR;
			targetState = STATE_ERROR;
			CrashReporter.report(e);
		}		
	}
	
	/**
	 * Register a callback to be invoked when the media file
	 * is loaded and ready to go.
	 *
	 * @param listener the {@link OnPreparedListener} to be called when the media file is ready for playback.
	 */
	public void setOnPreparedListener(OnPreparedListener listener) {
		// Called by preparedListenerInternal after the internal state is updated; passing null
		// removes it.
		preparedListener = listener;
	}	

	/**
	 * Register a callback to be invoked when the playback of a media file
	 * is complete.
	 *
	 * @param listener the {@link OnCompletionListener} that will be called when the file has been completely rendered.
	 */	
	public void setOnCompletionListener(OnCompletionListener listener)	{
		completionListener = listener;
	}
	
	/**
	 * Register a callback to be invoked when an error occurs
	 * during playback or setup.
	 *
	 * @param listener the {@link OnErrorListener} to be invoked if an error occurs while the video is prepared or played.
	 */	
	public void setOnErrorListener(OnErrorListener listener) {
		errorListener = listener;
	}
	
	/**
	 * Register a callback to be invoked when an info/warning is available
	 *
	 * @param listener the {@link OnInfoListener} to be invoked
	 */	
	public void setOnInfoListener(OnInfoListener listener) {
		infoListener = listener;
	}
	
	/**
	 * With _reset false, targetState survives, which openVideo relies on to carry a pending start
	 * across player recreation.
	 */
	private void resetPlayer(boolean _reset) {
		if (mediaPlayer != null) {
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
			playerState = STATE_IDLE;
			if (_reset) {
				targetState = STATE_IDLE;
			}
		}
	}
	
	@Override
	public void start() {		
		// Looping is applied on every start, which is where setLooping takes effect. Before the
		// player is prepared only targetState changes, and the prepared listener calls start
		// later.
		if (isInPlaybackState()) {
			mediaPlayer.setLooping(looping);
			mediaPlayer.start();
			playerState = STATE_PLAYING;
		}
		targetState = STATE_PLAYING;
	}

	@Override
	public void pause() {		
		// On a prepared player that is not playing, only targetState changes; a PAUSED target also
		// keeps the prepared listener from starting playback.
		if (isInPlaybackState()) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
				playerState = STATE_PAUSED;
			}
		}
		targetState = STATE_PAUSED;
	}
	
	public void setLooping(boolean loop) {
		looping = loop;
	}

	@Override
	public int getDuration() {
		// -1 means no duration is known yet.
		if (isInPlaybackState()) {
			return mediaPlayer.getDuration();
		}
		
		return -1;
	}

	@Override
	public int getCurrentPosition() {
		if (isInPlaybackState()) {
			return mediaPlayer.getCurrentPosition();
		}
		return 0;
	}

	@Override
	public void seekTo(int i) {
		if (isInPlaybackState()) {
			mediaPlayer.seekTo(i);
		} 
	}

	@Override
	public boolean isPlaying() {
		// False while preparing or after an error, even if a player exists.
		return isInPlaybackState() && mediaPlayer.isPlaying();
	}

	@Override
	public int getBufferPercentage() {
		// Returns the last reported percentage, or 0 without a player.
		if (mediaPlayer != null) {
			return bufferPercentage;
		}
		return 0;
	}
	
	private boolean isInPlaybackState() {
		// Only PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED pass; in the other states, calls
		// that would be invalid on the player are skipped.
		return (mediaPlayer != null &&
				playerState != STATE_ERROR &&
				playerState != STATE_IDLE &&
				playerState != STATE_PREPARING);
	}
	
	@Override
	public boolean canPause() {
		// Returning false here and in the two seek methods makes an attached MediaController treat
		// pausing and seeking as unsupported.
		return false;
	}

	@Override
	public boolean canSeekBackward() {
		return false;
	}

	@Override
	public boolean canSeekForward() {
		return false;
	}

	@Override
	public int getAudioSessionId() {
		// Returns -1 instead of the player's audio session id.
		return -1;
	}
	
	/**
	 * playerState and targetState take these values; ERROR is the only negative one.
	 */
	private static final int STATE_ERROR              = -1;
	private static final int STATE_IDLE               = 0;
	private static final int STATE_PREPARING          = 1;
	private static final int STATE_PREPARED           = 2;
	private static final int STATE_PLAYING            = 3;
	private static final int STATE_PAUSED             = 4;
	private static final int STATE_PLAYBACK_COMPLETED = 5;
	
	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		
		// Hiding the view releases the player only if it is playing; a paused or merely prepared
		// player is kept. Becoming visible again does not reopen anything here.
		if ((visibility == View.INVISIBLE || visibility == View.GONE)) {
			if (isPlaying()) {
				stopPlayback();
			}
		}
		
	}
    
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		
		// Releases the player when the view leaves its window; the surface is released separately
		// by onSurfaceTextureDestroyed.
		stopPlayback();
	}
	
	/**
	 * Enables or disables sound
	 * 
	 * @param sound
	 */
	public void setSound(boolean sound) {
		// Applies at once to an open player and is remembered for the next one created by
		// openVideo.
		soundEnabled = sound;
		if (mediaPlayer != null)  {
			if(!soundEnabled){
				mediaPlayer.setVolume(0.0f, 0.0f);
			} else {
				mediaPlayer.setVolume(1.0f, 1.0f);
			}	
		}
	}
	
	/**
	 * Width of video in pixels
	 * @return width in pixels
	 */
	public int getVideoWidth() {
		// Stays 0 until the player has reported a size.
		return videoWidth;
	}

	/**
	 * Height of video in pixels
	 * @return height in pixels
	 */
	public int getVideoHeight() {
		return videoHeight;
	}
}
