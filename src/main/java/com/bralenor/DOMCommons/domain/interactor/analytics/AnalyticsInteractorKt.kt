package com.bralenor.domcommons.domain.interactor.analytics
