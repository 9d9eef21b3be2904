package com.pelvobex.gao7wallpaper.vmodel;

import androidx.lifecycle.ViewModel;

/**
 * 壁纸详情ViewModel
 */
public class PaperDetailModel extends ViewModel {
}
