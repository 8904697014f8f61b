package com.dorrivan.system.service.aidl;

parcelable DataInfo;
