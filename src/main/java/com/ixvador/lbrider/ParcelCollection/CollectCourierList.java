package com.ixvador.lbrider.ParcelCollection;

import java.util.ArrayList;

/**
 * Request body for the collect courier call; it holds the given list itself.
 */
public class CollectCourierList {
    /**
     * The field name is the JSON key the list is sent under.
     */
    ArrayList<CollectCourierListModel> CourierModel;

    public CollectCourierList(ArrayList<CollectCourierListModel> courierModel) {
        CourierModel = courierModel;
    }
}
