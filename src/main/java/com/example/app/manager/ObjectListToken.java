package com.example.app.manager;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ObjectListToken extends TypeToken<List<Object>> {
}
