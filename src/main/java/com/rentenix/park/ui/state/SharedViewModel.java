/*
 * Holds an unread-message count in LiveData so that views sharing this ViewModel can observe it.
 */
package com.rentenix.park.ui.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 状态提示ViewModel
 **/
public class SharedViewModel extends ViewModel {
    public final MutableLiveData<Integer> unReadCount = new MutableLiveData<>();  //未读消息条数
}
