package com.pritafen.barberkingapp.model;

/**
 * No fields; nothing of the pagination is read.
 */
public class Pagination {
}
