/*
 * Gson type tokens for the tabs' list answers: subclassing TypeToken with a concrete List type
 * lets getType() keep the element type that erasure would drop.
 */
package com.solnotor.gslicai.fragments;

import com.google.gson.reflect.TypeToken;
import com.solnotor.gslicai.models.CarouselFigure;
import com.solnotor.gslicai.models.ReadListModel;
import com.solnotor.gslicai.models.ReaderResponse;
import com.solnotor.gslicai.models.SimuProduct;

import java.util.List;

/** The list types the tabs read their answers as. */
class SimuListTypeToken extends TypeToken<List<SimuProduct>> {
	SimuListTypeToken(BaseFragment fragment) {
	}
}

class ReadListTypeToken extends TypeToken<List<ReaderResponse>> {
	ReadListTypeToken(HomeFragment fragment) {
	}
}

class CarouselTypeToken extends TypeToken<List<CarouselFigure>> {
	CarouselTypeToken(HomeFragment fragment) {
	}
}

/**
 * ReaderFragmet reads ReadListModel, which unlike the home's ReaderResponse also carries a date.
 */
class ReaderListTypeToken extends TypeToken<List<ReadListModel>> {
	ReaderListTypeToken(ReaderFragmet fragment) {
	}
}
