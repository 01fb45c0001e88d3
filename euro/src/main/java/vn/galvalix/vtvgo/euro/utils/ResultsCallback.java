/*
 * Supplies results on a worker thread and receives them afterwards.
 */
package vn.galvalix.vtvgo.euro.utils;

import java.util.List;

import vn.galvalix.vtvgo.euro.model.share.service.Result;

public interface ResultsCallback {
	public List<Result> fetchResults();
	public void onResultsLoaded(List<Result> resultsList);
}
