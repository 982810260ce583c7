#!/bin/sh
# Stand-in for the Windows dial-up reconnect script: appends the date to autoConnection2.log in
# the working directory, so each call shows.
date >> autoConnection2.log
