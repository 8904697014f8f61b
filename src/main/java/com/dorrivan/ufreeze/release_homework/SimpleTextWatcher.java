/*
 * TextWatcher base with empty before and after callbacks, so that subclasses need to implement
 * only onTextChanged.
 */
package com.dorrivan.ufreeze.release_homework;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void afterTextChanged(Editable edt) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSeq, int start, int count, int after) {

    }
}
