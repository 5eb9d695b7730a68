/*
 * Each call builds a new org repository through getAppUserDao, returned as Any.
 */
package app.org.repository

val AppUserDaoFactory: () -> Any = { getAppUserDao() }
