/*
 * Declares a signed author's account requests: balance, transaction and withdrawal history
 * filtered by type, page and date string, and a withdrawal application.
 */
package com.pelvobex.gao7wallpaper.model;

import com.pelvobex.gao7wallpaper.bean.GsonAurhorSaleLog;
import com.pelvobex.gao7wallpaper.bean.GsonAuthorBalance;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;

/**
 * submitAurhorApplyMoney takes no listener, so this interface gives the caller no result for an
 * application.
 */
public interface ISignAuthorModel {
    //  账户管理账户余额
    void getAurhorBalance(OnRequestListener<GsonAuthorBalance> requestListener);
    //  账户管理交易明细
    void getAurhorLogList(int accountType, int pageindex, String date, OnRequestListener<GsonAurhorSaleLog> requestListener);
    //  账户管理提现记录
    void getAurhorWithdrawList(int withdrawType, int nPageIndex, String date, OnRequestListener<GsonAurhorSaleLog> requestListener);
    //  账户管理提现申请
    void submitAurhorApplyMoney(int nApplyMoney, String key);
}
