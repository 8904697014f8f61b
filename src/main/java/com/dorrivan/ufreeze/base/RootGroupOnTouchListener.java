/*
 * Turns a press held for one second without moving into an onLongClick call. ACTION_DOWN posts a
 * delayed message to a Handler. Moving more than 20 pixels on either axis, lifting or cancelling
 * removes that message, and the handler checks the flag again before firing.
 */
package com.dorrivan.ufreeze.base;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

public abstract class RootGroupOnTouchListener implements View.OnTouchListener {
    private static final int MESSAGE_CHANGE = 0x2;
    private float moveX = 0;
    private float moveY = 0;
    private boolean isLongClick;
    /**
     * Created on the thread that builds the listener, so onLongClick runs on that thread's looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_CHANGE: {
                    View v = (View) msg.obj;
                    if (isLongClick) {
                        onLongClick(v);
                    }
                    break;
                }
            }
        }
    };

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                handler.removeMessages(MESSAGE_CHANGE);
                isLongClick = true;
                moveX = event.getX();
                moveY =  event.getY();
                // Fires the long click after one second unless the finger moves or lifts
                Message message = Message.obtain();
                message.what = MESSAGE_CHANGE;
                message.obj = v;
                handler.sendMessageDelayed(message,1000);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Example: a press at (100, 100) followed by a move to (110, 121) cancels the long
                // click, because 21 exceeds 20 on the y axis.
                if(Math.abs(event.getX()-moveX)>20 || Math.abs(event.getY()-moveY)>20){
                    isLongClick = false;
                    handler.removeMessages(MESSAGE_CHANGE);
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                isLongClick = false;
                handler.removeMessages(MESSAGE_CHANGE);
            }
        }
        // Consuming every event, ACTION_DOWN included, keeps the rest of the gesture coming to
        // this view.
        return true;
    }

    public abstract boolean onLongClick(View v);
}
