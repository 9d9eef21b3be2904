package com.pelvobex.gao7wallpaper.bean;

/**
 * A contracted author's account balance. accountMoney is a double, as in AuthorItem.
 */
public class GsonAuthorBalance {

    private double accountMoney;

    public double getAccountMoney() {
        return accountMoney;
    }
}
