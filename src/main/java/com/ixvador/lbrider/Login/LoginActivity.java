/*
 * Sends the typed id and password to the login call, and on Status 1 saves the returned agent
 * through SharedPrefManager before opening Home and finishing itself. Any other outcome keeps the
 * rider on this screen with a Toast showing the server message, the HTTP code and reason, or the
 * network error text. One progress dialog covers the call and is dismissed first in each callback.
 */
package com.ixvador.lbrider.Login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvador.lbrider.Home.HomeActivity;
import com.ixvador.lbrider.R;
import com.ixvador.lbrider.Retrofit.RetrofitInstance;
import com.ixvador.lbrider.Utils.SharedPrefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The start screen: logs the rider in, stores the agent and opens Home.
 */
public class LoginActivity extends AppCompatActivity {

    Context context;
    ProgressDialog progressDialog;
    SharedPrefManager sharedPrefManager;
    EditText et_LoginId, et_LoginPass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        context = LoginActivity.this;
        // Only outside touches are kept from closing it; it stays up until a callback dismisses it
        // or back cancels it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Please Wait...");
        sharedPrefManager = new SharedPrefManager(context);

        et_LoginId = findViewById(R.id.et_LoginId);
        et_LoginPass = findViewById(R.id.et_LoginPass);
    }

    public void btn_Login(View view) {
        progressDialog.show();
        // Both fields are read when the button is pressed and sent untrimmed; an empty field goes
        // as an empty string.
        Call<AgentApi> agentApiCall = RetrofitInstance.getInstance().getApiInterface().mAgentApiApi(
                et_LoginId.getText().toString(), et_LoginPass.getText().toString());
        agentApiCall.enqueue(new Callback<AgentApi>() {
            @Override
            public void onResponse(Call<AgentApi> call, Response<AgentApi> response) {
                progressDialog.dismiss();
                AgentApi agentApi = response.body();
                if (response.isSuccessful() && agentApi != null) {
                    if (agentApi.getStatus() == 1) {
                        // The agent is stored before Home starts, so screens that read it through
                        // getAgent find it.
                        sharedPrefManager.saveAgent(agentApi.getAgent());
                        startActivity(new Intent(context, HomeActivity.class));
                        // Finishing takes login off the back stack, so back from Home does not
                        // return here.
                        finish();
                    } else {
                        // The empty-string prefix turns a null message into the text "null"
                        // instead of passing null.
                        Toast.makeText(context, "" + agentApi.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AgentApi> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
