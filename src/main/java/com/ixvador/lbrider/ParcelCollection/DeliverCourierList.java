package com.ixvador.lbrider.ParcelCollection;

import java.util.ArrayList;

/**
 * Request body for the deliver courier call; it holds the given list itself.
 */
public class DeliverCourierList {
    /**
     * Sent under the key CourierModel, as in CollectCourierList.
     */
    ArrayList<DeliverCourierListModel> CourierModel;

    public DeliverCourierList(ArrayList<DeliverCourierListModel> courierModel) {
        CourierModel = courierModel;
    }
}
