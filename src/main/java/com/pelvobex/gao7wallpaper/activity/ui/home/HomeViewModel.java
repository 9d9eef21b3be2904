package com.pelvobex.gao7wallpaper.activity.ui.home;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel of the template home screen; it holds no state.
 */
public class HomeViewModel extends ViewModel {
}
