/* Stand-in for the libraries the qualerex video SDK loads before its own (gnustl_shared, Qt5Core, Qt5AndroidExtras, Qt5Network): the program calls nothing in them. */
