/*
 * Lists the five display states a wallpaper can be in.
 */
package com.pelvobex.gao7wallpaper.myenum;

public enum PaperShowType {
     PaperType_Origin,
     PaperType_UnLock,
     PaperType_Show_Lock_Screen,
     PaperType_Show_Lock_Desk,
     PaperType_Show_UnLock
}
