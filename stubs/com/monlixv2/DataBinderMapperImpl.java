// Stand-in for the Monlix SDK's binding mapper: like the monetization library's stand-in, it maps
// no layout of this app.
package com.monlixv2;

public class DataBinderMapperImpl extends com.monetizationlib.data.DataBinderMapperImpl {
}
