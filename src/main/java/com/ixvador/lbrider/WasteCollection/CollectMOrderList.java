/*
 * Wraps a list of collected order rows; the list starts empty, and the constructor or the setter
 * replaces it with the given instance.
 */
package com.ixvador.lbrider.WasteCollection;

import java.util.ArrayList;

public class CollectMOrderList {

    ArrayList<CollectMOrderListModel> MOrderModel = new ArrayList<>();

    public CollectMOrderList() {
    }

    public CollectMOrderList(ArrayList<CollectMOrderListModel> MOrderModel) {
        this.MOrderModel = MOrderModel;
    }

    public ArrayList<CollectMOrderListModel> getMOrderModel() {
        return MOrderModel;
    }

    public void setMOrderModel(ArrayList<CollectMOrderListModel> MOrderModel) {
        this.MOrderModel = MOrderModel;
    }
}
