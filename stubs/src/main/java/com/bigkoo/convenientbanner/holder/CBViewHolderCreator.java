// Stands in for ConvenientBanner's CBViewHolderCreator (com.bigkoo:convenientbanner, not served): a new Holder for
// each page the banner builds.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator {
    Holder createHolder();
}
