/*
 * Integer ids for binding variables, counting up from zero in name order after _all; a binding's
 * setVariable compares the id it receives against these, as FragmentBiggestWinnerDetailBindingImpl
 * does with biggestWinner, which is 2.
 */
package com.dalrorix;

/**
 * Binding variable ids, as DataBinderMapperImpl.InnerBrLookup names them.
 */
public class BR {
    /**
     * Data binding reserves id 0 to mean that every property changed, so no named variable takes
     * it.
     */
    public static final int _all = 0;
    public static final int award = 1;
    public static final int biggestWinner = 2;
    public static final int currency = 3;
    public static final int game = 4;
    public static final int notification = 5;
    public static final int offer = 6;
    public static final int option = 7;
    public static final int photo = 8;
    public static final int provider = 9;
    public static final int transactionState = 10;
    public static final int type = 11;
    public static final int user = 12;
    public static final int viewModel = 13;
    public static final int withdrawData = 14;
    public static final int withdrawOption = 15;
}
