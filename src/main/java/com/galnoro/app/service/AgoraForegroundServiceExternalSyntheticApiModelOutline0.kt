package com.galnoro.app.service
