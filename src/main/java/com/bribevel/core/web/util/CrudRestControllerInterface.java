/*
 * Declares the CRUD contract for REST controllers over entity type T and bean type W: paged
 * listing driven by string filter, sort and paging arguments, single lookup, save and delete, each
 * reporting failure as RelativeException.
 */
package com.bribevel.core.web.util;

import com.bribevel.core.exception.RelativeException;
import com.bribevel.core.util.main.PaginatedListWrapper;

import java.io.Serializable;

public interface CrudRestControllerInterface<T extends Serializable, W> {

	PaginatedListWrapper<T> listAllEntities(String filter, String sortField, String sortOrder, String page, String pageSize)
			throws RelativeException;

	W getEntity(String pkBean) throws RelativeException;

	W persistEntity(W bean) throws RelativeException;

	void deleteEntity(String id) throws RelativeException;

}
