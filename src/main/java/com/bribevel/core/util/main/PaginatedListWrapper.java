/*
 * Holds one page of a listing: the items of that page plus the total, page number and page size,
 * all filled by the caller through plain setters, with nothing checking that they agree.
 */
package com.bribevel.core.util.main;

import java.util.List;

/**
 * Una pagina de resultados de un listado
 */
public class PaginatedListWrapper<T> {

	private List<T> list;

	private int totalResults;

	private int page;

	private int pageSize;

	public List<T> getList() {
		return list;
	}

	public void setList(List<T> list) {
		this.list = list;
	}

	public int getTotalResults() {
		return totalResults;
	}

	public void setTotalResults(int totalResults) {
		this.totalResults = totalResults;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}
