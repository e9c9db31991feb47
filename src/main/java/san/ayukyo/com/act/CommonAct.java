/*
 * Activity base that finishes itself, with the enterAnim and exitAnim transition, on a quick
 * rightward swipe or on the back key. dispatchTouchEvent records where and when a touch went down
 * and judges the gesture on ACTION_UP. Every event is still passed to super, so child views get
 * the same touches even when a swipe finishes the activity. onKeyDown finishes on the first back
 * press when backEnabled is set.
 */
package san.ayukyo.com.act;

import android.util.FloatMath;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.mediapad.mmutils.DisplayUtils;

import ikey.ayukyo.koreaxd.R;

/**
 * 普通activity类<br>
 */
public class CommonAct extends BaseAct {
	
	// 是否允许滑动手势返回功能
	private boolean swipeEnabled = true;
	// 是否允许返回键返回功能
	private boolean backEnabled = true; 
	
    private BackKeyHandler backHandler ;
    private TouchHandler touchHandler ;
    /**
     * Wall-clock millis at ACTION_DOWN and ACTION_UP; their difference must be under 400 for a
     * swipe to count.
     */
    private long touchStartTime ;
	private long touchEndTime ;
	private float pinchStartDistance , pinchDistance ;
	private boolean multiTouchMode = false ;
	
	// 默认的activity的切换动画
	protected int enterAnim = R.anim.stand ;
	/**
	 * Protected so subclasses can pick other transitions; both the swipe path and the back path
	 * read these at finish time.
	 */
	protected int exitAnim = R.anim.push_right_out ;

	// 抬起时的坐标
	private float upX = 0 ;
	private float upY = 0 ;
	// 按下时的坐标
	private float downX = 0;
	private float downY = 0;
	
	public final int swipeNone = 0 ;
	public final int zoomIn = 1 ;
	public final int zoomOut = 2 ;
	// 当前缩放手势状态
	private int gestureState = swipeNone ;
	
	// 当前触控状态：0 无，1 单指滑动，2 双指缩放
	private int touchMode = 0 ;
	
	/**
     * 事件
     */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev){
		if (multiTouchMode) {
			switch (ev.getAction()&MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN :
				gestureState = swipeNone ;
				touchMode = 1 ;
				
				downX = ev.getRawX() ;
                downY = ev.getRawY() ;
                touchStartTime = System.currentTimeMillis() ;
                
				if (ev.getPointerCount()==2) {
					pinchStartDistance = spacing(ev) ;
					touchStartTime = 0 ;
				}
				
				break ;
			case MotionEvent.ACTION_MOVE :
				if (touchMode==2) {
					if (spacing(ev)>10f) {
						pinchDistance = spacing(ev) ;
						float n = pinchDistance - pinchStartDistance ;

						if (n!=0) {
							if (Math.abs(n)>5) {
								if (n>0) {
									// zoom in
									gestureState = zoomIn ;
								} else{
									// zoom out
									gestureState = zoomOut ;
								}
								pinchStartDistance = pinchDistance ;
								
							}
						}
						
					}
					break ;
				}

				if (touchMode==1) {
					upX = ev.getRawX();
                    upY = ev.getRawY();
                    touchEndTime = System.currentTimeMillis();

                    // 触控时长小于400毫秒
                    if (touchEndTime-touchStartTime<400) {
                        double degree = Math.atan((upY-downY)/(upX-downX));

                        // 向右滑动过程中，上下差异约小时（夹角度数小，水平角180度），则认为是向右滑动事件
                        if (downX+DisplayUtils.dpToPx(150)<upX&&Math.abs(degree)<Math.PI/4) {
                            // activity执行返回事件
                            finish();
                            overridePendingTransition(enterAnim, exitAnim);
                        }
                        // 向左滑动过程中，上下差异约小时（夹角度数小，水平角180度），则认为是向左滑动事件
                        else if (downX-DisplayUtils.dpToPx(150)>upX) {
                            if (Math.abs(degree)<Math.PI/4) {
                                // 什么都不做

                            } else if (Math.abs(degree)<Math.PI/2-Math.PI/4) {
                                // 什么都不做

                            } else {
                                // 什么都不做

                            }
                        } 
                        
                    }
				}
				
				break ;
			case MotionEvent.ACTION_UP :
				touchMode = 0 ;
			case MotionEvent.ACTION_POINTER_UP :
				touchMode = 0 ;
				break ;
			case MotionEvent.ACTION_POINTER_DOWN :
				// 第二个手指按下时进入缩放状态
				if (spacing(ev)>10f) {
					touchMode = 2 ;
					pinchStartDistance = spacing(ev) ;
				}
				break ;
			default :
				break ;
			}
			return super.dispatchTouchEvent(ev) ;
		}
		
		if (swipeEnabled) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used so the measured distance does not depend on
                // which view is under the finger.
                downX = ev.getRawX() ;
                downY = ev.getRawY() ;
                touchStartTime = System.currentTimeMillis() ;
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            // Example: down at (100, 300), up at (700, 360) within 400 ms; if dpToPx(150) returns
            // 450, then 100+450 < 700 and atan(60/600) ≈ 0.10 rad is under π/4 ≈ 0.785, so the
            // activity finishes.
            case MotionEvent.ACTION_UP:
                upX = ev.getRawX();
                upY = ev.getRawY();
                touchEndTime = System.currentTimeMillis();
                // 触控时长小于400毫秒
                if (touchEndTime-touchStartTime<400) {
                    // The right-swipe test below needs upX > downX, so in that case the divisor is
                    // positive; an angle under π/4 means the move was more horizontal than
                    // vertical.
                    double degree = Math.atan((upY-downY)/(upX-downX));

                    // 向右滑动过程中，上下差异约小时（夹角度数小，水平角180度），则认为是向右滑动事件
                    if (downX+DisplayUtils.dpToPx(150)<upX&&Math.abs(degree)<Math.PI/4) {
                        // activity执行返回事件
                        // overridePendingTransition right after finish makes the exit use
                        // enterAnim and exitAnim.
                        finish();
                        overridePendingTransition(enterAnim, exitAnim);
                    }
                    // 向左滑动过程中，上下差异约小时（夹角度数小，水平角180度），则认为是向左滑动事件
                    else if (downX-DisplayUtils.dpToPx(150)>upX) {
                        if (Math.abs(degree)<Math.PI/4) {
                            // 什么都不做

                        } else if (Math.abs(degree)<Math.PI/2-Math.PI/4) {
                            // 什么都不做

                        } else {
                            // 什么都不做

                        }
                    } 
                    
                }
                
                break;
            default:
                break;
		    }
		}
        // Reached for every event, including a finishing swipe, so the touch still travels down
        // the view tree.
        return super.dispatchTouchEvent(ev);
    }

	/**
	 * Pixel distance between the first two pointers by Pythagoras on view-relative coordinates;
	 * the event must carry at least two pointers.
	 */
	private static float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 reacts only to the first down event of a held key, and returning
		// true keeps the default back handling from also running.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (backEnabled) {
				// activity执行返回事件
				finish();
				overridePendingTransition(enterAnim, exitAnim);
		        
				return true;
			} else {	
				// With backEnabled off, the key goes to the default FragmentActivity handling.
				return super.onKeyDown(keyCode, event);	
			}
		}

		return super.onKeyDown(keyCode, event);
	}

}
