package com.miveren.buttocksapp;

/**
 * Declared as a field type in RoutineFragment and the congrats screens; nothing creates or calls it,
 * so it holds no members.
 */
public class MoreRoutineRecyclerAdapter {
}
