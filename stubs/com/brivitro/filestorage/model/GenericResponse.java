/* Stand-in for the maker's file storage SDK (not in the tree): the storage server's answer. */
package com.brivitro.filestorage.model;

public class GenericResponse<T> {
    public boolean status;
    public String statusCode;
    public String message;
    public T result;
}
